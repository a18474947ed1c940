// Stand-in for the game: FurnaceRecipes.
package net.minecraft.item.crafting;

public class FurnaceRecipes {
}
