// Stand-in for the game: the names of the vanilla loot tables.
package net.minecraft.loot;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/**
 * Registers only these nine chest tables, far fewer than the game's list, so the table manager's
 * reload loads just these names.
 */
public class LootTables {
    private static final Set<ResourceLocation> NAMES = new LinkedHashSet<>();

    public static final ResourceLocation field_186420_b = register("chests/spawn_bonus_chest");
    public static final ResourceLocation field_186422_d = register("chests/simple_dungeon");
    public static final ResourceLocation field_215814_e = register("chests/village/village_weaponsmith");
    public static final ResourceLocation field_215815_f = register("chests/village/village_toolsmith");
    public static final ResourceLocation field_186427_i = register("chests/stronghold_crossing");
    public static final ResourceLocation field_186428_j = register("chests/stronghold_corridor");
    public static final ResourceLocation field_186429_k = register("chests/desert_pyramid");
    public static final ResourceLocation field_186431_m = register("chests/igloo_chest");
    public static final ResourceLocation field_191192_o = register("chests/woodland_mansion");

    private static ResourceLocation register(String path) {
        ResourceLocation name = new ResourceLocation("minecraft", path);
        NAMES.add(name);
        return name;
    }

    /** Every vanilla table name, in the order declared. */
    public static Set<ResourceLocation> func_215796_a() {
        return Collections.unmodifiableSet(NAMES);
    }
}
