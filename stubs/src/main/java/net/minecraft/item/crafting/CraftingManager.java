// Stand-in for the game: the 1.12 crafting recipes; its registry is Forge's recipe registry.
package net.minecraft.item.crafting;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class CraftingManager {
    @SuppressWarnings("rawtypes")
    public static final IForgeRegistry<IRecipe> field_193380_a = ForgeRegistries.RECIPES;
}
