// Stand-in for the game: the 1.12 shaped recipe (same as the 1.16 one, without an id until registered).
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ShapedRecipes extends net.minecraft.item.crafting.ShapedRecipe {
    public ShapedRecipes(String group, int width, int height, NonNullList<Ingredient> items, ItemStack output) {
        super(null, group, width, height, items, output);
    }
}
