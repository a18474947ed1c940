package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules world generation rests on: where a lake may stand and what fills it, and where a
 * jungle pond may be dug (around x 7000, z -7000 and x 7000, z -9000).
 */
class WorldGenRulesTest
{
    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    private static Block blockAt(BlockPos pos)
    {
        return Boot.world.func_180495_p(pos).func_177230_c();
    }

    @Test
    void aLakeNeedsASurfaceAboveSeaLevelAwayFromOtherLakes()
    {
        BlockPos at = new BlockPos(7000, 0, -9000);
        // No chunk is made there yet, so the column reads as air: the scan down finds no surface.
        ChunkCache unmade = new ChunkCache(Boot.world, at, false);
        assertFalse(LakeFeature.generate(Boot.world, unmade, at, 0.0f));
        assertFalse(LakeFeature.generate(Boot.world, unmade, at, 0.0f, EntityHelper.getSeaLevel(Boot.world)));
        // The lake accepted here is the one the next check measures from, so the order matters.
        assertTrue(LakeFeature.generate(Boot.world, unmade, at, 0.0f, EntityHelper.getSeaLevel(Boot.world) + 1));
        // Within 800 blocks of that lake no other is chosen.
        BlockPos near = at.func_177982_a(700, 0, 300);
        assertFalse(LakeFeature.generate(Boot.world, new ChunkCache(Boot.world, near, false), near, 0.0f, 100));
    }

    @Test
    void aWaterLakeIsFilledWithWater()
    {
        // (J17 builds a lava one.)
        LakeFeature lake = new LakeFeature();
        lake.setup(false, Boot.world, 0.05f, 18, 12, 7100, 160, -7100, false, 2, 0.6f);
        lake.run();
        // Water one block above and four below the given y 160.
        assertEquals(Blocks.field_150355_j, blockAt(new BlockPos(7100, 161, -7100)));
        assertEquals(Blocks.field_150355_j, blockAt(new BlockPos(7100, 156, -7100)));
    }

    @Test
    void aPondIsDugOnlyWhereTheGroundBelowHoldsIt()
    {
        JungleBiome jungle = (JungleBiome) BlockConstants.biome;
        // The pond lies a block off its chunk's middle, on the first grass down from y 72: a patch
        // of grass on dirt is laid there, with a hole in the ground it checks.
        BlockPos top = new BlockPos(7024 + 7, 71, -7040 + 7);
        // i / 121 is the layer down (grass, then three of dirt), and i % 11 and i / 11 % 11 give
        // offsets -5 to 5; i = 130 is layer 1, x +4, z -5.
        for (int i = 0; i < 11 * 11 * 4; i++)
        {
            Boot.world.func_180501_a(top.func_177982_a(i % 11 - 5, -i / 121, i / 11 % 11 - 5), (i < 121 ? Blocks.field_196658_i : Blocks.field_150346_d).func_176223_P(), 2);
        }
        Boot.world.func_175698_g(top.func_177984_a());
        BlockPos hole = top.func_177982_a(2, -3, 0);
        // Three down, in the lowest dirt layer; left open, the first attempt leaves the grass.
        Boot.world.func_175698_g(hole);
        ChunkCache cache = new ChunkCache(Boot.world, top);
        jungle.generatePond(cache, top, 5);
        assertEquals(Blocks.field_196658_i, blockAt(top));
        Boot.world.func_180501_a(hole, Blocks.field_150346_d.func_176223_P(), 2);
        jungle.generatePond(cache, top, 5);
        assertEquals(Blocks.field_150355_j, blockAt(top.func_177977_b()));
        assertEquals(Blocks.field_150435_aG, blockAt(top.func_177982_a(0, -2, 0)));
        Block rim = blockAt(top);
        assertTrue(rim == Blocks.field_150341_Y || rim == Blocks.field_150347_e, rim::toString);
    }
}
