// Stand-in for the game: a feature that places nothing.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;

public class NoOpFeature extends Feature<NoFeatureConfig> {
    public NoOpFeature(Class<NoFeatureConfig> configType) {
        super(configType);
    }

    @Override
    public boolean func_241855_a(ISeedReader reader, ChunkGenerator generator, Random rand, BlockPos pos, NoFeatureConfig config) {
        return true;
    }
}
