// Stand-in for the game: where a world gets its chunks (1.12 name).
package net.minecraft.world.chunk;

public interface IChunkProvider {
    /** The chunk if it is loaded, else null. */
    Chunk func_186026_b(int chunkX, int chunkZ);

    /** The chunk, loaded or made now. */
    Chunk func_186025_d(int chunkX, int chunkZ);
}
