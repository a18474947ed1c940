package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * J18: TreeGenerator builds a tree of each shape on a patch of grass, and RuinGenerator, run as a
 * chunk is made, lays its ores in the stone, the sandstar ore only in the main biome (around
 * x -7000, z -7000).
 */
class J18Test
{
    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    /**
     * Counts matches in a size x size x height box from its corner. i % size gives x, i / size %
     * size gives z and i / (size * size) gives the level. For size 25 and height 40 that is 25000
     * positions.
     */
    private static int count(BlockPos from, int size, int height, Block block)
    {
        int n = 0;
        for (int i = 0; i < size * size * height; i++)
        {
            n += Boot.world.func_180495_p(from.func_177982_a(i % size, i / (size * size), i / size % size)).func_177230_c() == block ? 1 : 0;
        }
        return n;
    }

    @Test
    void aTreeOfEachShape()
    {
        BlockState log = Blocks.field_196617_K.func_176223_P(), leaves = Blocks.field_196642_W.func_176223_P();
        // {height, variant, trunk width}: the default crown, the flat pad, the four-armed tree, the
        // branching giant, the bent palm and the tiered tree on a 2x2 trunk.
        int[][] shapes = {{5, 0, 1}, {7, 2, 1}, {10, 3, 2}, {20, 97, 4}, {6, 98, 1}, {12, 99, 1}};
        // Trees stand 48 blocks apart in x, so one tree's 25-wide count box never reaches the next
        // one.
        for (int s = 0; s < shapes.length; s++)
        {
            // The ground under the trunk is read from the trunk's chunk only: the tree stands inside one.
            BlockPos pos = new BlockPos(-7004 + 48 * s, 180, -7004);
            for (int i = 0; i < 24 * 24; i++)
            {
                // Lays a 24 x 24 patch one level below the trunk, running from -8 to +15 in x and
                // z.
                Boot.world.func_180501_a(pos.func_177982_a(i % 24 - 8, -1, i / 24 - 8), Blocks.field_196658_i.func_176223_P(), 2);
            }
            TreeGenerator tree = new TreeGenerator(shapes[s][0], 0, log, leaves, false, null, shapes[s][1], shapes[s][2]);
            assertTrue(tree.place(Boot.world, pos), "shape " + shapes[s][1]);
            assertEquals(Blocks.field_196617_K, Boot.world.func_180495_p(pos).func_177230_c(), "shape " + shapes[s][1]);
            // The log count must at least equal the shape's height.
            assertTrue(count(pos.func_177982_a(-12, 0, -12), 25, 40, Blocks.field_196617_K) >= shapes[s][0], "shape " + shapes[s][1]);
            assertTrue(count(pos.func_177982_a(-12, 0, -12), 25, 40, Blocks.field_196642_W) > 8, "shape " + shapes[s][1]);
            // No leaves lie under its ground.
            assertEquals(0, count(pos.func_177982_a(-12, -42, -12), 25, 40, Blocks.field_196642_W), "shape " + shapes[s][1]);
        }
    }

    @Test
    void ruinOresLieInTheStoneOfEachChunk()
    {
        Block sandstar = ModBlocks.SIMPLE_ORE;
        Block primary = ((OreVariantBlock) ModBlocks.VARIANT_ORE).getBlock(OreVariantBlock.Variant.PRIMARY.key);
        for (Biome biome : new Biome[] {ModBiomes.mainBiome, BlockConstants.biomeSecondary})
        {
            // The search starts at the 64-aligned corner below -7000, -7000 and steps along z by
            // 64 until the biome is found.
            BlockPos at = new BlockPos(-7000 & ~63, 0, -7000 & ~63);
            while (Boot.world.getBiomeProvider().func_180631_a(at) != biome)
            {
                at = at.func_177982_a(0, 0, 64);
            }
            Boot.world.func_212866_a_(at.func_177958_n() >> 4, at.func_177952_p() >> 4);
            // Sandstar ore is counted in the lowest 16 levels and must appear exactly when the
            // biome is the main one. Primary ore is counted in the lowest 64 levels for both
            // biomes.
            assertEquals(biome == ModBiomes.mainBiome, count(at, 16, 16, sandstar) > 0, biome.getRegistryName()::toString);
            assertTrue(count(at, 16, 64, primary) > 0, biome.getRegistryName()::toString);
        }
    }
}
