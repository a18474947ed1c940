// Stand-in for the game: a kind of recipe (crafting, smelting).
package net.minecraft.item.crafting;

public interface IRecipeType<T extends net.minecraft.item.crafting.IRecipe<?>> {
    IRecipeType<ICraftingRecipe> field_222149_a = func_222147_a("crafting");
    IRecipeType<FurnaceRecipe> field_222150_b = func_222147_a("smelting");

    /**
     * Unlike the game, builds the type without registering it.
     */
    static <T extends IRecipe<?>> IRecipeType<T> func_222147_a(String name) {
        return new IRecipeType<T>() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
