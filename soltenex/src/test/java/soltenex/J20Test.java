package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import erx.soltenex.HidingMount;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.block.Blocks;
import org.junit.jupiter.api.Test;

/** J20: a tamed mount levels up, picks up items, pulls XP orbs for its owner, heals, keeps it all through a save, and spends energy by the minute. */
class J20Test
{
    @Test
    void levelsPickupMagnetRegenerationAndSave()
    {
        // This test runs twenty blocks east of the spot J19 uses, so the floors and mounts of the
        // two tests do not meet.
        int x = Mounts.X + 20;
        Mounts.floor(x, Mounts.Z + 2, Blocks.field_150347_e);
        ServerPlayerEntity player = Mounts.player("Keeper8", x, Mounts.Z);
        HidingMount mount = Mounts.spawn(HidingMount.class, x, Mounts.Z + 2);
        HidingMount loaded = null;
        try
        {
            Boot.tick(2);
            ItemStack meat = Mounts.tame(player, mount);
            // Seated by its owner, it does not wander off from what comes next.
            player.func_226284_e_(true);
            Mounts.click(player, mount, ItemStack.field_190927_a, 2.0);
            player.func_226284_e_(false);
            // Fed at an energy of 5, it gains the 10 experience its first level costs: a point to spend and an orb.
            mount.reduceEnergy(mount.getEnergy());
            mount.addEnergy(5);
            // The entity count before feeding is kept. Skipping that many entities later leaves
            // only those added since, such as the orb.
            int entities = Boot.world.field_72996_f.size();
            Mounts.click(player, mount, meat, 2.0);
            assertEquals(1, mount.getLevel());
            assertTrue(mount.hasPendingExperience());
            assertTrue(Boot.world.field_72996_f.stream().skip(entities).anyMatch(e -> e instanceof ExperienceOrbEntity));

            // Its collar (2) lets it pick up what tops up a stack it carries; and it heals over time.
            mount.getItemInventory().func_70299_a(0, new ItemStack(Items.field_151045_i));
            ItemEntity diamond = new ItemEntity(Boot.world, mount.field_70165_t, mount.field_70163_u, mount.field_70161_v, new ItemStack(Items.field_151045_i));
            Boot.world.func_217376_c(diamond);
            // Health is halved so the tick run that follows can show it healing.
            mount.func_70606_j(mount.func_110138_aP() / 2);
            Boot.tick(20);
            assertFalse(diamond.func_70089_S());
            assertEquals(2, mount.getItemInventory().func_70301_a(0).func_190916_E());
            assertTrue(mount.func_110143_aJ() > mount.func_110138_aP() / 2);

            // With the experience magnet upgrade its owner gets the orbs near it, and so does it.
            Mounts.click(player, mount, new ItemStack(BlockCategories.wildReleasePotion), 2.0);
            int experience = player.field_71067_cb;
            Boot.world.func_217376_c(new ExperienceOrbEntity(Boot.world, mount.field_70165_t, mount.field_70163_u, mount.field_70161_v, 20));
            Boot.tick(2);
            assertTrue(player.field_71067_cb > experience);
            assertTrue(mount.getLevel() > 1);

            // Saved and loaded into a new mount of its kind, every value of the mod's comes back.
            Mounts.remove(Boot.world.field_72996_f.stream().filter(e -> e instanceof ExperienceOrbEntity).toArray(net.minecraft.entity.Entity[]::new));
            CompoundNBT saved = mount.func_189511_e(new CompoundNBT());
            Mounts.remove(mount);
            loaded = (HidingMount) NbtHelper.createEntity(HidingMount.class, Boot.world);
            loaded.func_70020_e(saved.func_74737_b());
            Boot.world.func_217376_c(loaded);
            Boot.tick(1);
            CompoundNBT again = loaded.func_189511_e(new CompoundNBT());
            // Only the mod's keys, prefixed soltenex., and OwnerUUID are compared. Other entity
            // keys may differ between the two mounts.
            for (String key : saved.func_150296_c())
            {
                if (key.startsWith("soltenex.") || key.equals("OwnerUUID"))
                {
                    assertEquals(saved.func_74781_a(key), again.func_74781_a(key), key);
                }
            }
            assertEquals(mount.func_110138_aP(), loaded.func_110138_aP());
            // Health is allowed to differ by up to 1.0 after the loaded mount has ticked once.
            assertEquals(mount.func_110143_aJ(), loaded.func_110143_aJ(), 1.0F);
            assertEquals(mount.getLevel(), loaded.getLevel());
            assertTrue(loaded.isTamed());
            assertEquals(player, loaded.getOwner());

            // Near its owner it spends a point of energy a minute.
            loaded.reduceEnergy(loaded.getEnergy());
            loaded.addEnergy(10);
            // Ticks to the next multiple of 1200 of serverTicks. At 450 it runs 750 more, and at
            // an exact multiple it runs a full 1200.
            Boot.tick(1200 - loaded.serverTicks % 1200);
            // One minute spent near its owner takes the energy from 10 down to 9.
            assertEquals(9, loaded.getEnergy());
        }
        finally
        {
            // Clears loose items and orbs within 8 blocks around both floors, reaching up to Z +
            // 10 past the mount's floor at Z + 2.
            Mounts.remove(Boot.world.func_175647_a(net.minecraft.entity.Entity.class, new AxisAlignedBB(x - 8, Mounts.Y - 8, Mounts.Z - 8, x + 8, Mounts.Y + 8, Mounts.Z + 10), e -> e instanceof ItemEntity || e instanceof ExperienceOrbEntity).toArray(new net.minecraft.entity.Entity[0]));
            Mounts.remove(mount, player);
            // loaded is still null if the test fails before the mount is reloaded.
            if (loaded != null)
            {
                Mounts.remove(loaded);
            }
            Mounts.floor(x, Mounts.Z + 2, Blocks.field_150350_a);
        }
    }
}
