// Stand-in for the game: FurnaceRecipe.
package net.minecraft.item.crafting;

public class FurnaceRecipe implements net.minecraft.item.crafting.IRecipe<net.minecraft.inventory.IInventory> {
}
