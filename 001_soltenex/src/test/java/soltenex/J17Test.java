package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * J17: the first chunk made far from the mod's lakes gets one: the chunk-load listener chooses the
 * site on its ground, records it, and the next tick builds the crater; a lake saved to NBT and
 * read back is built again from its tag (around x 7000, z 7000 and x 7000, z -7000).
 */
class J17Test
{
    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    private static Block blockAt(int x, int y, int z)
    {
        return Boot.world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
    }

    @Test
    void aChunkFarFromLakesGetsOneBuiltOnItsGround()
    {
        int x = 7000 + 8, z = 7000 + 8;
        // The lake's size is drawn from the mod's shared random; this seed gives a small one.
        RandomHolder.rand.setSeed(114);
        try
        {
            Boot.world.func_212866_a_(x >> 4, z >> 4);
        }
        finally
        {
            RandomHolder.resetRandom();
        }
        assertFalse(NbtHelper.isLakeAreaFree(Boot.world, World.field_234918_g_, x, z, 800));
        // The scan stops on the ground (y 64, stepping down by two): the basin rises from it, filled
        // with the lake's fluid, and its collar sinks below with the ore rings at its narrow end.
        Boot.tick(1);
        Block fill = blockAt(x, 65, z);
        assertTrue(fill == Blocks.field_150353_l || fill == Blocks.field_150355_j, fill::toString);
        assertEquals(fill, blockAt(x, 60, z));
        int ores = 0;
        for (int y = 1; y < 64; y++)
        {
            for (int i = 0; i < 17 * 17; i++)
            {
                Block b = blockAt(x + i % 17 - 8, y, z + i / 17 - 8);
                ores += b == Blocks.field_150482_ag || b == BlockRegistry.sandstarCrystalC ? 1 : 0;
            }
        }
        assertTrue(ores > 0);
        // Laid quietly: no plant or block around it is broken into dropped items.
        assertTrue(Boot.world.func_175647_a(ItemEntity.class, new AxisAlignedBB(x - 64, 0, z - 64, x + 64, 255, z + 64), null).isEmpty());
    }

    @Test
    void aSavedLakeIsReadBackAndBuilt()
    {
        LakeFeature lake = new LakeFeature();
        lake.setup(false, Boot.world, 0.05f, 18, 12, 7000, 150, -7000, true, 2, 0.6f);
        CompoundNBT tag = new CompoundNBT();
        assertTrue(lake.writeToNBT(tag));
        LakeFeature reloaded = new LakeFeature();
        assertTrue(reloaded.readFromNBT(tag));
        CompoundNBT again = new CompoundNBT();
        reloaded.writeToNBT(again);
        assertEquals(tag, again);
        reloaded.run();
        assertEquals(Blocks.field_150353_l, blockAt(7000, 151, -7000));
        assertEquals(Blocks.field_150353_l, blockAt(7000, 146, -7000));
    }
}
