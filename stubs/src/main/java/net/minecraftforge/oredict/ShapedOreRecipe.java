// Stand-in for the game: Forge's 1.12 shaped recipe whose ingredients may be ore dictionary names.
package net.minecraftforge.oredict;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public class ShapedOreRecipe extends net.minecraft.item.crafting.ShapedRecipe {
    public ShapedOreRecipe(ResourceLocation group, ItemStack result, int width, int height, NonNullList<Ingredient> input) {
        super(null, group == null ? "" : group.toString(), width, height, input, result);
    }
}
