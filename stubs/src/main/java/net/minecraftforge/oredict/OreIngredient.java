// Stand-in for the game: OreIngredient.
package net.minecraftforge.oredict;

public class OreIngredient extends net.minecraft.item.crafting.Ingredient {
}
