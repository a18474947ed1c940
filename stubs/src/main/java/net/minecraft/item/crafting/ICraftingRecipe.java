// Stand-in for the game: a recipe made on the crafting grid.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;

public interface ICraftingRecipe extends IRecipe<IInventory> {
    @Override
    default IRecipeType<?> func_222127_g() {
        return IRecipeType.field_222149_a;
    }
}
