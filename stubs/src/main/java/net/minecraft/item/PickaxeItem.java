// Stand-in for the game: PickaxeItem.
package net.minecraft.item;

public class PickaxeItem extends net.minecraft.item.ItemTool {
}
