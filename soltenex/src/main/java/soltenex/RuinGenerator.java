package soltenex;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class RuinGenerator {

    /**
     * A null world or chunk is not guarded here. The shouldSkip check is the only early exit.
     */
    public static void generate(World world, ChunkCache k, BlockPos pos) {
        if (EntityHelper.shouldSkip(world)) return;
        // All three calls draw from one shared Random. Reordering them, or making the first call
        // conditional in a different way, changes every later result for the same seed.
        Random rand = SolteNex.rand;
        int minY = k.minHeight;
        // widen the height range by the part of it that lies below zero
        int heightOffset = 0;
        if (minY < 0) {
            heightOffset -= minY;
        }
        int x = pos.func_177958_n();
        int z = pos.func_177952_p();

        // Only the first ore is gated by isInMainBiome. The two variant ores below are placed
        // whether or not it passes.
        if(EntityHelper.isInMainBiome(world, pos)){
            EntityHelper.spawnClusters(world, k, rand, 10, 1, 2, x, minY, z, 16 + heightOffset, ModBlocks.SIMPLE_ORE.func_176223_P());
        }
        // The cast assumes VARIANT_ORE is an OreVariantBlock. If it is not, this throws
        // ClassCastException during generation.
        EntityHelper.spawnClusters(world, k, rand, 14, 1, 3, x, minY, z, 48 + heightOffset, ((OreVariantBlock) ModBlocks.VARIANT_ORE).getBlock(OreVariantBlock.Variant.PRIMARY.key).func_176223_P());
        EntityHelper.spawnClusters(world, k, rand, 14, 1, 3, x, minY, z, 48 + heightOffset, ((OreVariantBlock) ModBlocks.VARIANT_ORE).getBlock(OreVariantBlock.Variant.SECONDARY.key).func_176223_P());
    }
}
