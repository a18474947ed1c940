// Stand-in for the game: an ingredient that accepts the stacks of an ore dictionary name, as registered now.
package net.minecraftforge.oredict;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

public class OreIngredient extends net.minecraft.item.crafting.Ingredient {
    private final String ore;

    public OreIngredient(String ore) {
        super(new Ingredient.IItemList[0]);
        this.ore = ore;
    }

    @Override
    public ItemStack[] func_193365_a() {
        return OreDictionary.getOres(ore).toArray(new ItemStack[0]);
    }
}
