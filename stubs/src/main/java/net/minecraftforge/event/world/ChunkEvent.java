// Stand-in for the game: events about a chunk of a world; Load is posted once a newly made chunk
// has its terrain and its biome's features.
package net.minecraftforge.event.world;

import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunk;

public class ChunkEvent extends WorldEvent {
    private final IChunk chunk;

    public ChunkEvent(IChunk chunk) {
        super(chunk instanceof Chunk c ? c.func_177412_p() : null);
        this.chunk = chunk;
    }

    public IChunk getChunk() {
        return chunk;
    }

    public static class Load extends ChunkEvent {
        public Load(IChunk chunk) {
            super(chunk);
        }
    }
}
