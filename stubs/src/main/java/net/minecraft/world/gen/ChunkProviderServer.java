// Stand-in for the game: the chunks of a server world, kept once made. A missing chunk gets its
// terrain from the chunk generator, then its biome's features (trees, ores, plants) through the
// biome's generateFeatures. A chunk first made because a feature of another chunk reached into
// it keeps terrain only, so making one chunk never makes more than its neighbours. A chunk that got
// its features is then announced with ChunkEvent.Load; chunks its listeners make keep terrain only
// and are not announced. While loading is not allowed (block ticks), a missing chunk is answered
// by an empty one that is not kept.
package net.minecraft.world.gen;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ChunkEvent;

public class ChunkProviderServer extends net.minecraft.world.chunk.AbstractChunkProvider {
    public final IChunkGenerator field_186029_c;
    protected final World world;
    /**
     * Chunks are never unloaded or saved here, unlike the game's provider.
     */
    private final Map<Long, Chunk> loaded = new HashMap<>();
    private boolean decorating;
    private boolean loadingAllowed = true;

    public ChunkProviderServer(World world, IChunkGenerator generator) {
        this.world = world;
        this.field_186029_c = generator;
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
        long k = key(chunkX, chunkZ);
        Chunk chunk = loaded.get(k);
        if (chunk == null && !loadingAllowed) return new Chunk(world, new ChunkPrimer(), chunkX, chunkZ);
        if (chunk == null) {
            chunk = field_186029_c == null ? new Chunk(world, new ChunkPrimer(), chunkX, chunkZ) : field_186029_c.func_185932_a(chunkX, chunkZ);
            BiomeProvider biomes = world.getBiomeProvider();
            if (biomes != null) chunk.setBiome(biomes.func_180631_a(new BlockPos((chunkX << 4) + 8, 64, (chunkZ << 4) + 8)));
            loaded.put(k, chunk);
            chunk.func_177417_c(true);
            for (Map.Entry<BlockPos, net.minecraft.tileentity.TileEntity> e : new HashMap<>(chunk.func_177434_r()).entrySet()) {
                world.func_175690_a(e.getKey(), e.getValue());
            }
            if (!decorating) {
                decorate(chunk, chunkX, chunkZ);
                announce(chunk);
            }
        }
        return chunk;
    }

    private void decorate(Chunk chunk, int chunkX, int chunkZ) {
        Biome biome = chunk.func_177411_a(new BlockPos(chunkX << 4, 0, chunkZ << 4), null);
        if (biome == null || !(world instanceof ServerWorld sw) || !(field_186029_c instanceof ChunkGenerator gen)) return;
        decorating = true;
        try {
            Random random = new Random(sw.func_72912_H().func_76063_b() ^ key(chunkX, chunkZ) * 341873128712L);
            biome.generateFeatures(new WorldGenRegion(sw, chunk, chunkX, chunkZ), gen, random, new BlockPos(chunkX << 4, 0, chunkZ << 4));
        } finally {
            decorating = false;
        }
    }

    private void announce(Chunk chunk) {
        decorating = true;
        try {
            MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(chunk));
        } finally {
            decorating = false;
        }
    }

    public void setLoadingAllowed(boolean allowed) {
        this.loadingAllowed = allowed;
    }

    public Collection<Chunk> func_189548_a() {
        return loaded.values();
    }
}
