// Stand-in for the game: ShapelessRecipes.
package net.minecraft.item.crafting;

public class ShapelessRecipes extends net.minecraft.item.crafting.ShapelessRecipe {
}
