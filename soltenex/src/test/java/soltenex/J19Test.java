package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import erx.soltenex.HidingMount;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.block.Blocks;
import org.junit.jupiter.api.Test;

/** J19: an owner tames, feeds, pets, opens, seats and upgrades a mount by clicking it. */
class J19Test
{
    @Test
    void tameFeedPetOpenSeatUpgrade()
    {
        Mounts.floor(Mounts.X, Mounts.Z + 2, Blocks.field_150347_e);
        ServerPlayerEntity player = Mounts.player("Tamer8", Mounts.X, Mounts.Z);
        HidingMount mount = Mounts.spawn(HidingMount.class, Mounts.X, Mounts.Z + 2);
        try
        {
            Boot.tick(2);
            // Its meat tames it one time in two; every try is eaten.
            ItemStack meat = Mounts.tame(player, mount);
            assertTrue(mount.isTamed());
            assertSame(player, mount.getOwner());
            // At least one piece was eaten during taming.
            assertTrue(meat.func_190916_E() < 64);

            // Fed by its owner once hungry again: energy, affection and the meat.
            mount.reduceEnergy(mount.getEnergy());
            // The value from getFatigue is the one this test expects to rise on feeding.
            int affection = mount.getFatigue(), count = meat.func_190916_E();
            Mounts.click(player, mount, meat, 2.0);
            assertEquals(10, mount.getEnergy());
            assertTrue(mount.getFatigue() > affection);
            assertEquals(count - 1, meat.func_190916_E());

            // Petting: refused below the head while its mood is low, taken at the middle.
            Mounts.click(player, mount, ItemStack.field_190927_a, 0.7);
            assertEquals(0, mount.reactionCooldown);
            Mounts.click(player, mount, ItemStack.field_190927_a, 0.45);
            assertTrue(mount.reactionCooldown > 0);

            // Sneaking with an empty hand opens its inventory and seats it; a bone stands it up.
            player.func_226284_e_(true);
            Mounts.click(player, mount, ItemStack.field_190927_a, 2.0);
            assertInstanceOf(PetInventoryContainer.class, player.field_71070_bA);
            assertTrue(mount.isSitting());
            player.func_226284_e_(false);
            Mounts.click(player, mount, new ItemStack(Items.field_151103_aS), 2.0);
            assertFalse(mount.isSitting());

            // The wild release potion raises each upgrade by 5.
            ItemStack potion = new ItemStack(BlockCategories.wildReleasePotion, 2);
            Mounts.click(player, mount, potion, 2.0);
            assertEquals(5, mount.getUpgradeOne());
            assertEquals(5, mount.getUpgradeThree());
            // One click uses one of the two potions.
            assertEquals(1, potion.func_190916_E());
        }
        finally
        {
            // Cleanup runs even on failure, so the mount, the player and the floor never carry
            // into the next test.
            Mounts.remove(mount, player);
            Mounts.floor(Mounts.X, Mounts.Z + 2, Blocks.field_150350_a);
        }
    }
}
