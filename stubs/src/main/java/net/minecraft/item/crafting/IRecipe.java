// Stand-in for the game: a recipe: what it accepts from an inventory and what it makes. In 1.12 it is a registry entry.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe<C extends net.minecraft.inventory.IInventory> extends IForgeRegistryEntry<IRecipe<?>>, IRecipeIngredients {
    boolean func_77569_a(C inv, World world);

    /** The result for these inputs: a copy of the output. */
    ItemStack func_77572_b(C inv);

    ItemStack func_77571_b();

    default ResourceLocation func_199560_c() {
        return getRegistryName();
    }

    IRecipeType<?> func_222127_g();
}
