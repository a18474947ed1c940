// Stand-in for the game: RecipeManager.
package net.minecraft.item.crafting;

public class RecipeManager {
}
