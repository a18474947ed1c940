/*
 * Places a bun basket from its item on stone, fills it through its top face with 7 wheat, breaks
 * it as the player and places the dropped item again. The new tile entity must have the basket
 * variant and hold the 7 wheat in slot 0, so the contents travel with the item. The Plot gathers
 * the drops and is cleared at the end.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

/** J14: a Kemono block is placed, filled through a face, and keeps its contents when harvested and placed again. */
class J14Test
{
    @Test
    void contentsSurviveHarvestAndPlacing()
    {
        Plot plot = new Plot(64, 0);
        try
        {
            Item basket = ((IVariantHolder) BlockRegistry.deviceBlock).getItem(KemonoBlock.BlockVariant.BUN_BASKET.id);
            BlockPos ground = plot.at(0, 0, 0), pos = ground.func_177984_a();
            plot.set(ground, Blocks.field_150348_b);
            plot.use(new ItemStack(basket), ground, Direction.UP);
            ItemStack wheat = new ItemStack(Items.field_151015_O, 7);
            plot.click(pos, Direction.UP, wheat);
            // The whole stack of 7 goes in, leaving the held count at 0.
            assertEquals(0, wheat.func_190916_E());

            Boot.player.field_71134_c.func_180237_b(pos);
            assertSame(Blocks.field_150350_a, plot.block(pos));
            List<ItemStack> drops = plot.drops();
            // Exactly one drop, the basket item; no wheat drops on its own, so the contents must
            // ride on that stack.
            assertEquals(1, drops.size());
            assertSame(basket, drops.get(0).func_77973_b());
            // Placing the dropped stack again rebuilds the block with its contents.
            plot.use(drops.get(0), ground, Direction.UP);
            KemonoTileEntity tile = (KemonoTileEntity) plot.world.func_175625_s(pos);
            assertEquals(KemonoBlock.BlockVariant.BUN_BASKET.id, tile.getVariant());
            assertSame(Items.field_151015_O, tile.func_70301_a(0).func_77973_b());
            assertEquals(7, tile.func_70301_a(0).func_190916_E());
        }
        finally
        {
            plot.clear();
        }
    }
}
