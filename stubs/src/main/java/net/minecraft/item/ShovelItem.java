// Stand-in for the game: ShovelItem.
package net.minecraft.item;

public class ShovelItem extends net.minecraft.item.ItemTool {
}
