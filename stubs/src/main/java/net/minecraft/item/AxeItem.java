// Stand-in for the game: AxeItem.
package net.minecraft.item;

public class AxeItem extends net.minecraft.item.ItemTool {
}
