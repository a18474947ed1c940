// Stand-in for the game: overworld terrain: bedrock, stone, then each biome's filler and top blocks, water up to sea level.
package net.minecraft.world.gen;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilderConfig;

public class ChunkGeneratorOverworld extends net.minecraft.world.gen.ChunkGenerator {
    private static final int SEA_LEVEL = 63;

    public ChunkGeneratorOverworld(World world, BiomeProvider biomeProvider) {
        super(world, biomeProvider);
    }

    public void func_185976_a(int chunkX, int chunkZ, ChunkPrimer primer) {
        generateTerrain(chunkX, chunkZ, primer);
    }

    /** Ground level is 64 plus 8 times the biome depth; below sea level the underwater block tops it. */
    @Override
    public void generateTerrain(int chunkX, int chunkZ, IChunk chunk) {
        BlockPos.Mutable pos = new BlockPos.Mutable();
        BlockState bedrock = Blocks.field_150357_h.func_176223_P();
        BlockState stone = Blocks.field_150348_b.func_176223_P();
        BlockState water = Blocks.field_150355_j.func_176223_P();
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int bx = (chunkX << 4) + x;
                int bz = (chunkZ << 4) + z;
                Biome biome = biomeProvider == null ? null : biomeProvider.func_180631_a(pos.func_181079_c(bx, 0, bz));
                SurfaceBuilderConfig surface = biome == null || biome.field_242424_k == null ? null : biome.field_242424_k.func_242502_e();
                BlockState top = surface != null ? surface.func_204108_a() : Blocks.field_196658_i.func_176223_P();
                BlockState filler = surface != null ? surface.func_204109_b() : Blocks.field_150346_d.func_176223_P();
                BlockState underWater = surface != null ? surface.func_204110_c() : Blocks.field_150351_n.func_176223_P();
                // Height comes from the biome depth alone, so each biome is flat where the game
                // blends noise and nearby biomes; a depth of 0.1 gives 64 + round(0.8) = 65.
                int ground = 64 + (biome == null ? 0 : Math.round(biome.field_76748_D * 8));
                // A single bedrock layer at y 0, where the game scatters bedrock over the lowest
                // five.
                chunk.func_177436_a(pos.func_181079_c(bx, 0, bz), bedrock, false);
                for (int y = 1; y <= ground; y++) {
                    // The filler is always the three blocks under the top, a depth the game varies
                    // with noise.
                    BlockState state = y < ground - 3 ? stone : y < ground ? filler : ground < SEA_LEVEL ? underWater : top;
                    chunk.func_177436_a(pos.func_181079_c(bx, y, bz), state, false);
                }
                for (int y = ground + 1; y <= SEA_LEVEL; y++) {
                    chunk.func_177436_a(pos.func_181079_c(bx, y, bz), water, false);
                }
            }
        }
    }
}
