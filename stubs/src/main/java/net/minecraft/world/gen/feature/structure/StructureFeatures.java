// Stand-in for the game: the configured vanilla structures a biome can list.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.world.gen.feature.StructureFeature;

/**
 * Only six entries, each a bare name, where the game's entries carry a structure and its
 * configuration.
 */
public class StructureFeatures {
    public static final StructureFeature<?, ?> field_244135_a = new StructureFeature<>("pillager_outpost");
    public static final StructureFeature<?, ?> field_244154_t = new StructureFeature<>("village_plains");
    public static final StructureFeature<?, ?> field_244155_u = new StructureFeature<>("village_desert");
    public static final StructureFeature<?, ?> field_244156_v = new StructureFeature<>("village_savanna");
    public static final StructureFeature<?, ?> field_244157_w = new StructureFeature<>("village_snowy");
    public static final StructureFeature<?, ?> field_244158_x = new StructureFeature<>("village_taiga");
}
