// Stand-in for the game: ShapelessRecipe.
package net.minecraft.item.crafting;

public class ShapelessRecipe implements net.minecraft.item.crafting.IRecipe<net.minecraft.inventory.IInventory> {
}
