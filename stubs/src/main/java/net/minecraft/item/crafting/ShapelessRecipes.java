// Stand-in for the game: the 1.12 shapeless recipe (same as the 1.16 one, without an id until registered).
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ShapelessRecipes extends net.minecraft.item.crafting.ShapelessRecipe {
    public ShapelessRecipes(String group, ItemStack output, NonNullList<Ingredient> items) {
        super(null, group, output, items);
    }
}
