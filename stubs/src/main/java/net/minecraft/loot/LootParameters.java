// Stand-in for the game: the loot context parameters.
package net.minecraft.loot;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Declares only origin and tool, while the game's class declares many more parameters.
 */
public class LootParameters {
    public static final LootParameter<Vector3d> field_237457_g_ = new LootParameter<>(new ResourceLocation("origin"));
    public static final LootParameter<ItemStack> field_216289_i = new LootParameter<>(new ResourceLocation("tool"));
}
