package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import erx.soltenex.HidingMount;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.AxisAlignedBB;
import org.junit.jupiter.api.Test;

/**
 * J32: a tamed mount's inventory opens when its owner clicks it sneaking; shift-clicks move stacks
 * between the player and the cargo; closing drops the stack on the cursor (x, z 11000).
 */
class J32Test
{
    /**
     * Far from other tests' positions so their blocks and entities never meet these.
     */
    static final int X = 11000, Z = 11000;

    @Test
    void ownersClickOpensTheInventoryShiftClicksMoveStacksClosingDropsTheHeldOne()
    {
        // The mount is spawned on this floor; the finally sets the same spot back.
        Mounts.floor(X, Z + 2, Blocks.field_150348_b);
        ServerPlayerEntity player = Mounts.player("Owner11", X, Z);
        HidingMount mount = Mounts.spawn(HidingMount.class, X, Z + 2);
        try
        {
            Boot.tick(2);
            Mounts.tame(player, mount);
            // The owner must be sneaking for the click to open the inventory and not do something
            // else.
            player.func_226284_e_(true);
            Mounts.click(player, mount, ItemStack.field_190927_a, 0.5);
            PetInventoryContainer open = assertInstanceOf(PetInventoryContainer.class, player.field_71070_bA);
            // Seven gear slots and three cargo rows, then the player's inventory and hotbar.
            assertEquals(34, open.containerSize);
            // 34 mount slots + 36 player slots = 70 container slots.
            assertEquals(34 + 36, open.field_75151_b.size());

            // A shift-click on the hotbar moves the stack into the first cargo slot, and back.
            player.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151045_i, 10));
            // Slot 61 = 34 mount slots + 27 main-inventory slots, which makes it the first hotbar
            // slot, player slot 0.
            open.func_184996_a(61, 0, ClickType.QUICK_MOVE, player);
            assertTrue(player.field_71071_by.func_70301_a(0).func_190926_b());
            assertEquals(10, mount.getItemInventory().func_70301_a(0).func_190916_E());
            // Slot 7 is the first cargo slot, right after the seven gear slots 0 to 6.
            open.func_184996_a(7, 0, ClickType.QUICK_MOVE, player);
            assertTrue(mount.getItemInventory().func_70301_a(0).func_190926_b());
            // Moved back, the stack lands in player slot 9, the first main-inventory slot, not the
            // hotbar slot it came from.
            assertEquals(10, player.field_71071_by.func_70301_a(9).func_190916_E());

            // Picked up onto the cursor and the window closed: the stack falls by the player.
            open.func_184996_a(34, 0, ClickType.PICKUP, player);
            assertEquals(10, player.field_71071_by.func_70445_o().func_190916_E());
            player.func_71053_j();
            assertSame(player.field_71069_bz, player.field_71070_bA);
            assertTrue(player.field_71071_by.func_70445_o().func_190926_b());
            // Counts the dropped items in the player's box grown by 1 block on each side, so the
            // whole 10 must be in that range.
            assertEquals(10, Boot.world.func_175647_a(ItemEntity.class, player.func_174813_aQ().func_186662_g(1.0D), null).stream().mapToInt(e -> e.func_92059_d().func_190916_E()).sum());
        }
        finally
        {
            // Drops are cleared even if the test failed early, so item counts in later tests at
            // this spot start from zero.
            Boot.world.func_175647_a(ItemEntity.class, new AxisAlignedBB(X - 8, 90, Z - 8, X + 8, 110, Z + 8), null).forEach(EntityHelper::removeEntity);
            Mounts.remove(mount, player);
            Mounts.floor(X, Z + 2, Blocks.field_150350_a);
        }
    }
}
