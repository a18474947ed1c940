// Stand-in for the game: Forge's list of brewing recipes.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class BrewingRecipeRegistry {
    private static final List<IBrewingRecipe> recipes = new ArrayList<>();

    public static boolean addRecipe(IBrewingRecipe recipe) {
        return recipes.add(recipe);
    }

    /** The output of the first recipe that takes this input and ingredient, or the empty stack. */
    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        // Unlike Forge, an input stack of more than one item is not refused here.
        if (input.func_190926_b() || ingredient.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        for (IBrewingRecipe recipe : recipes) {
            ItemStack out = recipe.getOutput(input, ingredient);
            if (!out.func_190926_b()) {
                return out;
            }
        }
        return ItemStack.field_190927_a;
    }
}
