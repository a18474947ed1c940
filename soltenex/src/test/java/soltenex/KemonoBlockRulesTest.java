/*
 * Sets up a Kemono basket and a Kemono furnace in a plot, each placed by using its device item on
 * stone below it, then checks the basket's comparator output as it fills and the furnace's face
 * rules, burning and light. The comparator value is read from the same state object throughout, so
 * it depends on the block entity's contents rather than on the state. The plot is cleared in a
 * finally block whatever the assertions do.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import org.junit.jupiter.api.Test;

/** The Kemono block's comparator output by how full it is; the furnace's faces, fire and light. */
class KemonoBlockRulesTest
{
    @Test
    void comparatorLevelsAndFurnace()
    {
        // The plot is an area of the world kept to this test and cleared at the end.
        Plot plot = new Plot(192, 0);
        try
        {
            BlockPos pos = plot.at(0, 1, 0), furnacePos = plot.at(3, 1, 0);
            for (BlockPos at : new BlockPos[] {pos, furnacePos})
            {
                plot.set(at.func_177977_b(), Blocks.field_150348_b);
                KemonoBlock.BlockVariant variant = at == pos ? KemonoBlock.BlockVariant.BUN_BASKET : KemonoBlock.BlockVariant.TUNGSTEN_FURNACE;
                // Each block is placed by using its device item, chosen by the variant's id, on
                // the top face of the block under the target, as a player would place it.
                plot.use(new ItemStack(((IVariantHolder) BlockRegistry.deviceBlock).getItem(variant.id)), at.func_177977_b(), Direction.UP);
            }
            BlockState state = plot.world.func_180495_p(pos);
            // An empty basket gives comparator level 0.
            assertEquals(0, state.func_177230_c().func_180641_l(state, plot.world, pos));
            // One item clicked on the north face lifts the level to 1; three stacks of 64 more
            // bring it to the top, 15.
            plot.click(pos, Direction.NORTH, new ItemStack(Items.field_151015_O));
            assertEquals(1, state.func_177230_c().func_180641_l(state, plot.world, pos));
            for (int i = 0; i < 3; i++)
            {
                plot.click(pos, Direction.NORTH, new ItemStack(Items.field_151015_O, 64));
            }
            assertEquals(15, state.func_177230_c().func_180641_l(state, plot.world, pos));

            // The furnace takes fuel, and nothing else, at its sides and what it smelts at its top.
            KemonoTileEntity furnace = (KemonoTileEntity) plot.world.func_175625_s(furnacePos);
            ItemStack beef = new ItemStack(Items.field_151082_bd, 2);
            // Beef clicked on a side face is refused, so the stack stays at 2; fuel goes in at the
            // side and the beef at the top.
            plot.click(furnacePos, Direction.EAST, beef);
            assertEquals(2, beef.func_190916_E());
            plot.click(furnacePos, Direction.EAST, new ItemStack(Items.field_151044_h));
            plot.click(furnacePos, Direction.UP, beef);
            // Block light is 0 before the furnace runs.
            assertEquals(0, plot.world.func_175642_b(EnumSkyBlock.BLOCK, furnacePos));
            // Two hundred ticks are enough to light the furnace and cook one piece: it then gives
            // light 15, holds the cooked item in the output slot and leaves one piece in the
            // input.
            for (int i = 0; i < 200; i++)
            {
                furnace.func_73660_a();
            }
            assertTrue(furnace.isLit());
            assertEquals(15, plot.world.func_175642_b(EnumSkyBlock.BLOCK, furnacePos));
            assertSame(Items.field_151083_be, furnace.func_70301_a(KemonoTileEntity.SLOT_OUTPUT).func_77973_b());
            assertEquals(1, furnace.func_70301_a(KemonoTileEntity.SLOT_INPUT).func_190916_E());
        }
        finally
        {
            // Clearing in finally leaves the area empty for other tests even when an assertion
            // fails.
            plot.clear();
        }
    }
}
