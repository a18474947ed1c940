// Stand-in for the game: a biome, with its climate, colours, spawn lists and per-stage features.
package net.minecraft.world.biome;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.WorldGenRegion;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraftforge.registries.ForgeRegistries;

public class Biome extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraft.world.biome.Biome> {
    // Not final: the mod rebuilds a biome in place after construction.
    public Climate field_242423_j;
    public BiomeGenerationSettings field_242424_k;
    public MobSpawnInfo field_242425_l;
    public float field_76748_D;
    public float field_76749_E;
    public Category field_201877_au;
    public BiomeAmbience field_235052_p_;

    protected Biome(Climate climate, Category category, float depth, float scale, BiomeAmbience ambience,
            BiomeGenerationSettings generation, MobSpawnInfo spawns) {
        this.field_242423_j = climate;
        this.field_201877_au = category;
        this.field_76748_D = depth;
        this.field_76749_E = scale;
        this.field_235052_p_ = ambience;
        this.field_242424_k = generation;
        this.field_242425_l = spawns;
    }

    /** The 1.12 numeric id: the biome's position in the biome registry, -1 when not registered. */
    public static int func_185362_a(Biome biome) {
        int i = 0;
        for (Biome b : ForgeRegistries.BIOMES.getValues()) {
            if (b == biome) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /** The 1.12 check: whether it rains here (rather than snows or stays dry). */
    public boolean func_76738_d() {
        return field_242423_j != null && field_242423_j.field_242460_b == RainType.RAIN;
    }

    public MobSpawnInfo func_242433_b() {
        return field_242425_l;
    }

    /**
     * Runs this biome's features stage by stage for one chunk; the world calls it when it
     * generates a chunk, with chunkOrigin the chunk's lowest corner.
     */
    public void generateFeatures(WorldGenRegion region, ChunkGenerator generator, Random random, BlockPos chunkOrigin) {
        List<List<Supplier<ConfiguredFeature<?, ?>>>> stages = field_242424_k == null ? null : field_242424_k.field_242484_f;
        if (stages == null) {
            return;
        }
        // Unlike the game, no structures are placed here and the random is not reseeded per
        // feature, so each feature's output depends on every feature run before it.
        for (GenerationStage.Decoration stage : GenerationStage.Decoration.values()) {
            if (stage.ordinal() >= stages.size()) {
                break;
            }
            for (Supplier<ConfiguredFeature<?, ?>> feature : stages.get(stage.ordinal())) {
                feature.get().func_242765_a(region, generator, random, chunkOrigin);
            }
        }
    }

    /** Rain or snow, temperature and downfall. */
    public static class Climate {
        public final RainType field_242460_b;
        public final float field_242461_c;
        public final TemperatureModifier field_242462_d;
        public final float field_242463_e;

        public Climate(RainType precipitation, float temperature, TemperatureModifier modifier, float downfall) {
            this.field_242460_b = precipitation;
            this.field_242461_c = temperature;
            this.field_242462_d = modifier;
            this.field_242463_e = downfall;
        }
    }

    public enum RainType {
        NONE, RAIN, SNOW
    }

    public enum TemperatureModifier {
        NONE, FROZEN
    }

    /** A 1.12 spawn entry: entity class, weight and group size. */
    public static class SpawnListEntry {
        public Class<? extends net.minecraft.entity.EntityLiving> field_76300_b;
        public int field_76292_a;
        public int field_76301_c;
        public int field_76299_d;

        public SpawnListEntry(Class<? extends net.minecraft.entity.EntityLiving> entityClass, int weight, int min, int max) {
            this.field_76300_b = entityClass;
            this.field_76292_a = weight;
            this.field_76301_c = min;
            this.field_76299_d = max;
        }
    }

    public enum Category {
        NONE, TAIGA, EXTREME_HILLS, JUNGLE, MESA, PLAINS, SAVANNA, ICY, THEEND, BEACH, FOREST, OCEAN, DESERT,
        RIVER, SWAMP, MUSHROOM, NETHER
    }
}
