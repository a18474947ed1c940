/*
 * Grows each sapling type with bone meal and checks the tree it becomes, in a Plot cleared before
 * each type and again at the end. For each type the sapling stands on a 3 by 3 patch of grass, and
 * bone meal is applied until the block is no longer the sapling or 1000 tries pass. A 17 by 25 by
 * 17 box above and around it is then counted for logs and for the fruit leaves whose variant id
 * equals the sapling's meta.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

/** J13: bone meal grows each kind of sapling into its tree of logs and fruit leaves. */
class J13Test
{
    @Test
    void saplingsGrowIntoTrees()
    {
        Plot plot = new Plot(32, 0);
        try
        {
            for (TreeSapling.SaplingType type : TreeSapling.SaplingType.values())
            {
                // Cleared on each pass so an earlier type's tree cannot add to this type's counts.
                plot.clear();
                BlockPos pos = plot.at(0, 0, 0);
                for (int dx = -1; dx <= 1; dx++)
                {
                    for (int dz = -1; dz <= 1; dz++)
                    {
                        plot.set(pos.func_177982_a(dx, -1, dz), Blocks.field_196658_i);
                    }
                }
                // The sapling variant is chosen by type.meta, the same number used below to look
                // up its leaves.
                plot.set(pos, (BlockState) BlockRegistry.saplingBlock.func_176203_a(type.meta));
                for (int i = 0; i < 1000 && plot.block(pos) == BlockRegistry.saplingBlock; i++)
                {
                    EntityHelper.applyBoneMeal(plot.world, pos, false);
                }
                assertNotSame(BlockRegistry.saplingBlock, plot.block(pos), type.name);
                // Leaves are looked up by type.meta, so a sapling's meta and its leaves' id must
                // line up.
                Block leaves = ((IVariantHolder) ModBlocks.fruitLeaves).getBlock(type.meta);
                int logs = 0, leaf = 0;
                for (int dx = -8; dx <= 8; dx++)
                {
                    for (int dy = 0; dy <= 24; dy++)
                    {
                        for (int dz = -8; dz <= 8; dz++)
                        {
                            Block block = plot.block(pos.func_177982_a(dx, dy, dz));
                            logs += block instanceof BlockLog ? 1 : 0;
                            leaf += block == leaves ? 1 : 0;
                        }
                    }
                }
                // At least two logs and four matching leaves; the message names the type and the
                // counts found.
                assertTrue(logs >= 2 && leaf >= 4, type.name + ": " + logs + " logs, " + leaf + " leaves");
            }
        }
        finally
        {
            plot.clear();
        }
    }
}
