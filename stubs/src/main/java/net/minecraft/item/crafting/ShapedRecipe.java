// Stand-in for the game: ShapedRecipe.
package net.minecraft.item.crafting;

public class ShapedRecipe implements net.minecraft.item.crafting.IRecipe<net.minecraft.inventory.IInventory> {
}
