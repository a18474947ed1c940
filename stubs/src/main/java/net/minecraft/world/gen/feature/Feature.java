// Stand-in for the game: a kind of world-generation feature that places blocks around a position.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;

public abstract class Feature<FC> {
    // Stands for the game's codec: the type of configuration this feature reads.
    private final Class<FC> configType;

    public Feature(Class<FC> configType) {
        this.configType = configType;
    }

    /** Places the feature; true when something was placed. */
    public abstract boolean func_241855_a(ISeedReader reader, ChunkGenerator generator, Random rand, BlockPos pos, FC config);
}
