// Stand-in for the game: a brewing recipe from an input ingredient, a brewing ingredient and an output stack.
package net.minecraftforge.common.brewing;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

public class BrewingRecipe implements net.minecraftforge.common.brewing.IBrewingRecipe {
    private final Ingredient input;
    private final Ingredient ingredient;
    private final ItemStack output;

    public BrewingRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
        this.input = input;
        this.ingredient = ingredient;
        this.output = output;
    }

    /** The 1.12 form: the stacks become ingredients of their item and metadata. */
    public BrewingRecipe(ItemStack input, ItemStack ingredient, ItemStack output) {
        this(Ingredient.func_193369_a(input), Ingredient.func_193369_a(ingredient), output);
    }

    public Ingredient getInput() {
        return input;
    }

    public Ingredient getIngredient() {
        return ingredient;
    }

    public ItemStack getOutput() {
        return output;
    }

    @Override
    public boolean isInput(ItemStack stack) {
        return input.test(stack);
    }

    @Override
    public boolean isIngredient(ItemStack stack) {
        return ingredient.test(stack);
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        return isInput(input) && isIngredient(ingredient) ? output.func_77946_l() : ItemStack.field_190927_a;
    }
}
