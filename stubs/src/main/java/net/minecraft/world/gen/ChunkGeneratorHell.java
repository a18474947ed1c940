// Stand-in for the game: nether terrain: bedrock floor and roof, netherrack, a lava sea.
package net.minecraft.world.gen;

import net.minecraft.block.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.chunk.IChunk;

public class ChunkGeneratorHell extends net.minecraft.world.gen.ChunkGenerator {
    public ChunkGeneratorHell(World world, BiomeProvider biomeProvider) {
        super(world, biomeProvider);
    }

    public void func_185936_a(int chunkX, int chunkZ, ChunkPrimer primer) {
        generateTerrain(chunkX, chunkZ, primer);
    }

    @Override
    public void generateTerrain(int chunkX, int chunkZ, IChunk chunk) {
        // Fixed flat layers, where the game shapes the netherrack from noise and scatters bedrock
        // over several bottom and top layers.
        fillLayers(chunkX, chunkZ, chunk, 0, 0, Blocks.field_150357_h.func_176223_P());
        fillLayers(chunkX, chunkZ, chunk, 1, 24, Blocks.field_150424_aL.func_176223_P());
        fillLayers(chunkX, chunkZ, chunk, 25, 31, Blocks.field_150353_l.func_176223_P());
        fillLayers(chunkX, chunkZ, chunk, 100, 126, Blocks.field_150424_aL.func_176223_P());
        fillLayers(chunkX, chunkZ, chunk, 127, 127, Blocks.field_150357_h.func_176223_P());
    }
}
