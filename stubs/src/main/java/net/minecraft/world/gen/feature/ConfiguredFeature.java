// Stand-in for the game: a feature together with its configuration.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;

public class ConfiguredFeature<FC, F extends Feature<FC>> {
    public final F field_222737_a;
    public final FC field_222738_b;

    public ConfiguredFeature(F feature, FC config) {
        this.field_222737_a = feature;
        this.field_222738_b = config;
    }

    /** Places the feature with its configuration. */
    public boolean func_242765_a(ISeedReader reader, ChunkGenerator generator, Random rand, BlockPos pos) {
        return field_222737_a.func_241855_a(reader, generator, rand, pos, field_222738_b);
    }
}
