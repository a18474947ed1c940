// Stand-in for the game: end terrain: a flat slab of end stone.
package net.minecraft.world.gen;

import net.minecraft.block.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.chunk.IChunk;

public class ChunkGeneratorEnd extends net.minecraft.world.gen.ChunkGenerator {
    public ChunkGeneratorEnd(World world, BiomeProvider biomeProvider) {
        super(world, biomeProvider);
    }

    public void func_180518_a(int chunkX, int chunkZ, ChunkPrimer primer) {
        generateTerrain(chunkX, chunkZ, primer);
    }

    @Override
    public void generateTerrain(int chunkX, int chunkZ, IChunk chunk) {
        // Every chunk gets the same slab from y 48 to 63, where the game shapes islands from
        // noise.
        fillLayers(chunkX, chunkZ, chunk, 48, 63, Blocks.field_150377_bs.func_176223_P());
    }
}
