// Stand-in for the game: ShapelessOreRecipe.
package net.minecraftforge.oredict;

public class ShapelessOreRecipe implements net.minecraft.item.crafting.IRecipe<net.minecraft.inventory.IInventory> {
}
