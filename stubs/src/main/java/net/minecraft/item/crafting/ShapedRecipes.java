// Stand-in for the game: ShapedRecipes.
package net.minecraft.item.crafting;

public class ShapedRecipes extends net.minecraft.item.crafting.ShapedRecipe {
}
