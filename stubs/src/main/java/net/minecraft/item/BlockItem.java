// Stand-in for the game: BlockItem.
package net.minecraft.item;

public class BlockItem extends net.minecraft.item.ItemBlock {
}
