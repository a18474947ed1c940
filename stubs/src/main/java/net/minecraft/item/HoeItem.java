// Stand-in for the game: HoeItem.
package net.minecraft.item;

public class HoeItem extends net.minecraft.item.ItemTool {
}
