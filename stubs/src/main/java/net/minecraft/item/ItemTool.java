// Stand-in for the game: ItemTool.
package net.minecraft.item;

public class ItemTool extends net.minecraft.item.Item {
}
