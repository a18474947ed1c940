// Stand-in for the game: ShapedOreRecipe.
package net.minecraftforge.oredict;

public class ShapedOreRecipe implements net.minecraft.item.crafting.IRecipe<net.minecraft.inventory.IInventory> {
}
