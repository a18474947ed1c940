// Stand-in for the game: ItemStack.
package net.minecraft.item;

public class ItemStack {
}
