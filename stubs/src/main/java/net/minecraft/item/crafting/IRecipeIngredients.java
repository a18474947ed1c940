// Stand-in for the game: a recipe's ingredient list.
package net.minecraft.item.crafting;

import net.minecraft.util.NonNullList;

// Its own non-generic interface, so 1.12 code holding a raw IRecipe still sees NonNullList<Ingredient>.
public interface IRecipeIngredients {
    default NonNullList<Ingredient> func_192400_c() {
        return NonNullList.func_191196_a();
    }
}
