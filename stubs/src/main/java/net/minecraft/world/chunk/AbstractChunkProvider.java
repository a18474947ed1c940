// Stand-in for the game: where a world gets its chunks (1.16 name).
package net.minecraft.world.chunk;

public abstract class AbstractChunkProvider implements IChunkProvider {
    /** The chunk at the given status; made now when load is set, else null when not loaded. */
    public IChunk func_212849_a_(int chunkX, int chunkZ, ChunkStatus status, boolean load) {
        // Status is ignored here, unlike the game, which generates the chunk up to that status.
        return load ? func_186025_d(chunkX, chunkZ) : func_186026_b(chunkX, chunkZ);
    }

    public boolean func_73149_a(int chunkX, int chunkZ) {
        return func_186026_b(chunkX, chunkZ) != null;
    }

    /** 1.12: whether the chunk has been made. */
    public boolean func_191062_e(int chunkX, int chunkZ) {
        return func_73149_a(chunkX, chunkZ);
    }

    public Chunk func_225313_a(int chunkX, int chunkZ) {
        return func_186026_b(chunkX, chunkZ);
    }
}
