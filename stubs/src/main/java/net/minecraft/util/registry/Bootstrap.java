// Stand-in for the game: the start-up that fills the game's own registries before any mod loads.
package net.minecraft.util.registry;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.world.biome.BiomeRegistry;
import net.minecraftforge.registries.ForgeRegistries;

public class Bootstrap {
    private static boolean field_151355_a;

    /** Registers the game's blocks, then their items, the enchantments, effects, entity types and plains; once. */
    public static void func_151354_b() {
        if (field_151355_a) {
            return;
        }
        field_151355_a = true;
        // Reading a field of each holder loads it, and loading registers its entries, in this order.
        Object[] loaded = {Blocks.field_150350_a, Items.field_190931_a, Enchantments.field_180310_c, Effects.field_76424_c, EntityType.ITEM};
        ForgeRegistries.BIOMES.register(BiomeRegistry.field_244200_a);
    }
}
