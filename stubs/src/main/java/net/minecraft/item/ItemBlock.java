// Stand-in for the game: ItemBlock.
package net.minecraft.item;

public class ItemBlock extends net.minecraft.item.Item {
}
