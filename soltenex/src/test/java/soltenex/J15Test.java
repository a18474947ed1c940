/*
 * Checks the block sets and lookups BlockRegistry holds once the start has run, in a Plot cleared
 * at the end. It asks which groups a few vanilla blocks fall into and which are registered as
 * climbable, marked or safe. It then plants four agaric and asks findBlockPositions which lie
 * within range of the plot's origin. Last it places the sandstar block to read its light, and
 * harvests it and the coke block to read their drops.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import org.junit.jupiter.api.Test;

/** J15: at server start blocks are sorted into the door, ladder and soil sets and probed for harm; positions are found by block; other blocks glow and drop. */
class J15Test
{
    @Test
    void blocksSortedScannedAndFound()
    {
        Plot plot = new Plot(96, 0);
        try
        {
            assertTrue(BlockRegistry.isInFirstTwoGroups(Blocks.field_180413_ao));
            assertTrue(BlockRegistry.isInGroupThree(Blocks.field_196636_cW));
            // The same block is in group three but not in the first two groups.
            assertFalse(BlockRegistry.isInFirstTwoGroups(Blocks.field_196636_cW));
            for (Block climbable : new Block[] {Blocks.field_150468_ap, Blocks.field_150395_bd, Blocks.field_196636_cW})
            {
                assertTrue(BlockRegistry.isRegistered(climbable), climbable.toString());
            }
            assertTrue(BlockRegistry.isMarked(Blocks.field_196658_i) && BlockRegistry.isMarked(Blocks.field_150458_ak));
            assertFalse(BlockRegistry.isMarked(Blocks.field_150348_b));
            // The fake player is hurt by touching a cactus; lava is always unsafe.
            assertFalse(BlockRegistry.isSafe(Blocks.field_150434_aF));
            assertFalse(BlockRegistry.isSafe(Blocks.field_150353_l));
            assertTrue(BlockRegistry.isSafe(Blocks.field_150346_d));

            Block agaric = ((PlantBlock) BlockRegistry.PLANT).getBlock(PlantBlock.PlantType.AGARIC_0.metaId);
            // The first three offsets stay within 2 of the origin on each axis; the fourth lies 3
            // blocks off along x and falls outside the range of 2 passed below.
            BlockPos[] plants = {plot.at(0, 0, 0), plot.at(2, 1, -1), plot.at(-2, -1, 2), plot.at(3, 0, 0)};
            for (BlockPos pos : plants)
            {
                // Mycelium goes under each position before the agaric is set on it.
                plot.set(pos.func_177977_b(), Blocks.field_150391_bh);
                plot.set(pos, agaric);
            }
            // Compared as sets, so the order findBlockPositions returns does not matter, only that
            // the fourth plant is left out.
            assertEquals(new HashSet<>(Arrays.asList(plants).subList(0, 3)), new HashSet<>(BlockRegistry.findBlockPositions(plot.world, plot.origin, 2, 2, false, false, null, agaric.func_176223_P(), agaric, 0)));

            // The sandstar block glows, and it and the coke block drop themselves.
            BlockPos glow = plot.at(0, 6, 0);
            plot.set(glow, BlockRegistry.sandstarBlock);
            // Block light 14 in the block above shows the sandstar block's light spreads past
            // itself.
            assertEquals(14, plot.world.func_175642_b(EnumSkyBlock.BLOCK, glow.func_177984_a()));
            Block coke = ((IVariantHolder) BlockRegistry.materialBlock).getBlock(CokeBlock.CokeVariant.COKE.id);
            plot.set(glow.func_177977_b(), coke);
            Block.func_220075_c(plot.world.func_180495_p(glow), plot.world, glow);
            // The coke drops are taken at the glow position from coke's default state, not from
            // what stands in the world there.
            Block.func_220075_c(coke.func_176223_P(), plot.world, glow);
            // Drops come in call order: the sandstar block's item first, then coke's.
            assertEquals(Arrays.asList(Item.func_150898_a(BlockRegistry.sandstarBlock), Item.func_150898_a(coke)), plot.drops().stream().map(ItemStack::func_77973_b).collect(Collectors.toList()));
        }
        finally
        {
            plot.clear();
        }
    }
}
