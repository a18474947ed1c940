// Stand-in for the game: Forge's 1.12 shapeless recipe whose ingredients may be ore dictionary names.
package net.minecraftforge.oredict;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public class ShapelessOreRecipe extends net.minecraft.item.crafting.ShapelessRecipe {
    public ShapelessOreRecipe(ResourceLocation group, NonNullList<Ingredient> input, ItemStack result) {
        super(null, group == null ? "" : group.toString(), result, input);
    }
}
