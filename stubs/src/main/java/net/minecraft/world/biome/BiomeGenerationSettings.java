// Stand-in for the game: what a biome generates: its surface, features per decoration stage and structures.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraft.world.gen.surfacebuilders.ConfiguredSurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilderConfig;

public class BiomeGenerationSettings {
    public final Supplier<ConfiguredSurfaceBuilder<?>> field_242482_d;
    /** Features by stage: index = GenerationStage.Decoration ordinal. */
    public final List<List<Supplier<ConfiguredFeature<?, ?>>>> field_242484_f;
    public final List<Supplier<StructureFeature<?, ?>>> field_242485_g;

    BiomeGenerationSettings(Supplier<ConfiguredSurfaceBuilder<?>> surface, List<List<Supplier<ConfiguredFeature<?, ?>>>> features,
            List<Supplier<StructureFeature<?, ?>>> structures) {
        this.field_242482_d = surface;
        this.field_242484_f = features;
        this.field_242485_g = structures;
    }

    /** The blocks of the surface builder, or null when it has no plain surface config. */
    public SurfaceBuilderConfig func_242502_e() {
        ConfiguredSurfaceBuilder<?> surface = field_242482_d == null ? null : field_242482_d.get();
        return surface != null && surface.field_215451_b instanceof SurfaceBuilderConfig ? (SurfaceBuilderConfig) surface.field_215451_b : null;
    }

    public static class Builder {
        private ConfiguredSurfaceBuilder<?> surface;
        private final List<List<Supplier<ConfiguredFeature<?, ?>>>> features = new ArrayList<>();
        private final List<Supplier<StructureFeature<?, ?>>> structures = new ArrayList<>();

        public Builder func_242517_a(ConfiguredSurfaceBuilder<?> surface) {
            this.surface = surface;
            return this;
        }

        public Builder func_242513_a(GenerationStage.Decoration stage, ConfiguredFeature<?, ?> feature) {
            while (features.size() <= stage.ordinal()) {
                features.add(new ArrayList<>());
            }
            features.get(stage.ordinal()).add(() -> feature);
            return this;
        }

        public Builder func_242516_a(StructureFeature<?, ?> structure) {
            structures.add(() -> structure);
            return this;
        }

        /** Builds settings holding copies of the lists, so later builder changes do not reach them. */
        public BiomeGenerationSettings func_242508_a() {
            List<List<Supplier<ConfiguredFeature<?, ?>>>> stages = new ArrayList<>();
            for (List<Supplier<ConfiguredFeature<?, ?>>> stage : features) {
                stages.add(new ArrayList<>(stage));
            }
            ConfiguredSurfaceBuilder<?> s = surface;
            // Unlike Minecraft, whose builder throws IllegalStateException when no surface builder
            // was set and hands out immutable lists, here a missing surface becomes a null
            // supplier and the copied lists stay modifiable.
            return new BiomeGenerationSettings(s == null ? null : () -> s, stages, new ArrayList<>(structures));
        }
    }
}
