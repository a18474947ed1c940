// Stand-in for the game: the 1.12 chunk generator.
package net.minecraft.world.gen;

import net.minecraft.world.chunk.Chunk;

public interface IChunkGenerator {
    /** A new chunk with this generator's terrain. */
    Chunk func_185932_a(int chunkX, int chunkZ);
}
