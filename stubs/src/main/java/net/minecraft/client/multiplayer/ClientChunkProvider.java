// Stand-in for the game: the client world's chunks; a chunk the server has not sent is made empty on demand.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;
import net.minecraft.world.chunk.AbstractChunkProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;

public class ClientChunkProvider extends AbstractChunkProvider {
    private final World world;
    private final Map<Long, Chunk> loaded = new HashMap<>();

    public ClientChunkProvider(World world) {
        this.world = world;
    }

    private static long key(int x, int z) {
        return (long) x << 32 | (z & 0xFFFFFFFFL);
    }

    @Override
    public Chunk func_186026_b(int chunkX, int chunkZ) {
        return loaded.get(key(chunkX, chunkZ));
    }

    @Override
    public Chunk func_186025_d(int chunkX, int chunkZ) {
        // A missing chunk is built and kept here; the game hands back an empty chunk it does not
        // store.
        return loaded.computeIfAbsent(key(chunkX, chunkZ), k -> new Chunk(world, new ChunkPrimer(), chunkX, chunkZ));
    }
}
