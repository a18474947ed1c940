// Stand-in for the game: a brewing stand recipe: a bottle input and an ingredient give an output.
package net.minecraftforge.common.brewing;

import net.minecraft.item.ItemStack;

public interface IBrewingRecipe {
    boolean isInput(ItemStack input);

    boolean isIngredient(ItemStack ingredient);

    /** The output for this input and ingredient, or the empty stack. */
    ItemStack getOutput(ItemStack input, ItemStack ingredient);
}
