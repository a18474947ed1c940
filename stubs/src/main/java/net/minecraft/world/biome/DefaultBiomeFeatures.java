// Stand-in for the game: the vanilla feature and spawn sets a biome can take.
package net.minecraft.world.biome;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;

// The feature sets (carvers, lakes, dungeons, ores, ...) are vanilla terrain the stand-in does not
// generate, so they add nothing; the spawn sets add the vanilla mobs.
public class DefaultBiomeFeatures {
    /** Carvers. */
    public static void func_243738_d(BiomeGenerationSettings.Builder builder) {
    }

    /** Lakes. */
    public static void func_243742_f(BiomeGenerationSettings.Builder builder) {
    }

    /** Dungeons. */
    public static void func_243746_h(BiomeGenerationSettings.Builder builder) {
    }

    /** Mineshafts and strongholds. */
    public static void func_243733_b(BiomeGenerationSettings.Builder builder) {
    }

    /** Underground variety (dirt, gravel, stone kinds). */
    public static void func_243748_i(BiomeGenerationSettings.Builder builder) {
    }

    /** Ores. */
    public static void func_243750_j(BiomeGenerationSettings.Builder builder) {
    }

    /** Vegetation. */
    public static void func_243759_s(BiomeGenerationSettings.Builder builder) {
    }

    /** Frozen top layer. */
    public static void func_243723_ag(BiomeGenerationSettings.Builder builder) {
    }

    /** Ocean mobs (squid, cod), bats and the hostile mobs. */
    public static void func_243716_a(MobSpawnInfo.Builder builder, int squidWeight, int squidMaxCount, int codWeight) {
        builder.func_242575_a(EntityClassification.WATER_CREATURE, new MobSpawnInfo.Spawners(EntityType.field_200749_ao, squidWeight, 1, squidMaxCount));
        builder.func_242575_a(EntityClassification.WATER_AMBIENT, new MobSpawnInfo.Spawners(EntityType.field_203780_j, codWeight, 3, 6));
        builder.func_242575_a(EntityClassification.AMBIENT, new MobSpawnInfo.Spawners(EntityType.field_200791_e, 10, 8, 8));
        func_243735_b(builder, 95, 5, 100);
    }

    /** The hostile mobs, with the given zombie, zombie villager and skeleton weights. */
    public static void func_243735_b(MobSpawnInfo.Builder builder, int zombieWeight, int zombieVillagerWeight, int skeletonWeight) {
        builder.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityType.field_200748_an, 100, 4, 4));
        builder.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityType.field_200725_aD, zombieWeight, 4, 4));
        builder.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityType.field_200727_aF, zombieVillagerWeight, 1, 1));
        builder.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityType.field_200741_ag, skeletonWeight, 4, 4));
        builder.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityType.field_200797_k, 100, 4, 4));
        builder.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityType.field_200743_ai, 100, 4, 4));
        builder.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityType.field_200803_q, 10, 1, 4));
        builder.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityType.field_200759_ay, 5, 1, 1));
    }
}
