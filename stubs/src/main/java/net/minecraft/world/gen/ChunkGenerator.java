// Stand-in for the game: makes a dimension's terrain, using a biome source for the surface.
package net.minecraft.world.gen;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.chunk.IChunk;

public abstract class ChunkGenerator implements net.minecraft.world.gen.IChunkGenerator {
    protected final World world;
    protected final BiomeProvider biomeProvider;

    protected ChunkGenerator(World world, BiomeProvider biomeProvider) {
        this.world = world;
        this.biomeProvider = biomeProvider;
    }

    /** Writes the terrain of chunk (chunkX, chunkZ) into the given chunk, in world coordinates. */
    public abstract void generateTerrain(int chunkX, int chunkZ, IChunk chunk);

    /** A new chunk holding only terrain; it is not added to the world. */
    @Override
    public Chunk func_185932_a(int chunkX, int chunkZ) {
        ChunkPrimer primer = new ChunkPrimer();
        generateTerrain(chunkX, chunkZ, primer);
        return new Chunk(world, primer, chunkX, chunkZ);
    }

    /** Fills y from minY to maxY (inclusive) of every column of the chunk with one state. */
    protected static void fillLayers(int chunkX, int chunkZ, IChunk chunk, int minY, int maxY, BlockState state) {
        BlockPos.Mutable pos = new BlockPos.Mutable();
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = minY; y <= maxY; y++) {
                    chunk.func_177436_a(pos.func_181079_c((chunkX << 4) + x, y, (chunkZ << 4) + z), state, false);
                }
            }
        }
    }
}
