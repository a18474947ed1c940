/*
 * Checks the rules the mounts' behaviour depends on, each test spawning its own mounts and players
 * through Mounts at its own x offset, with a floor laid under them where needed. Every test undoes
 * what it added in a finally block: entities are removed, players logged out, floors taken up and
 * the world's time put back. The owner test ticks each mount by hand for 2000 ticks and checks
 * after every tick that none targets the owner.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import erx.soltenex.HidingMount;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import org.junit.jupiter.api.Test;

/** The rules the mounts' jobs rest on: the range a tamed mount is held in, sleeping by the time of day, a tamed mount sparing its owner, how experience counts into levels, and a mount's sight over its floor. */
class MountRulesTest
{
    /**
     * Three hundred blocks past the other mount tests, so these tests' entities and floors stay
     * apart from theirs.
     */
    static final int X = Mounts.X + 300;

    @Test
    void aTamedMountIsHeldWithin24BlocksOfHome()
    {
        PlasmaMobEntity mount = Mounts.spawn(PlasmaMobEntity.class, X, Mounts.Z);
        try
        {
            // An untamed mount accepts a point 30 blocks off; once tamed, 23 blocks is inside and
            // 25 outside, a radius of 24.
            assertTrue(mount.isWithinRange(X + 30, Mounts.Y, Mounts.Z));
            mount.setTamed(true);
            assertTrue(mount.isWithinRange(X + 23, Mounts.Y, Mounts.Z));
            assertFalse(mount.isWithinRange(X + 25, Mounts.Y, Mounts.Z));
        }
        finally
        {
            Mounts.remove(mount);
        }
    }

    @Test
    void aMountSeesAPlayerAcrossItsFloor()
    {
        // The floor is centred at X + 40; the hiding mount stands two blocks west, the plasma
        // mount two north and the player two east and two south, all on it.
        Mounts.floor(X + 40, Mounts.Z, Blocks.field_150347_e);
        HidingMount hiding = Mounts.spawn(HidingMount.class, X + 38, Mounts.Z);
        PlasmaMobEntity plasma = Mounts.spawn(PlasmaMobEntity.class, X + 40, Mounts.Z - 2);
        ServerPlayerEntity player = Mounts.player("seen", X + 42, Mounts.Z + 2);
        try
        {
            assertTrue(EntityHelper.canSee(hiding, player));
            assertTrue(EntityHelper.canSee(plasma, player));
        }
        finally
        {
            Mounts.remove(hiding, plasma, player);
            Mounts.floor(X + 40, Mounts.Z, Blocks.field_150350_a);
        }
    }

    @Test
    void aWildDaySleeperSleepsByDayAndWakesAtNight()
    {
        Mounts.floor(X + 20, Mounts.Z, Blocks.field_150347_e);
        HidingMount mount = Mounts.spawn(HidingMount.class, X + 20, Mounts.Z);
        // The world's time is saved so finally can put it back for later tests.
        long time = Boot.world.func_72820_D();
        try
        {
            Boot.tick(1);
            // After one world tick the mount gains one point of wildness; at time 18000 it stays
            // awake through 60 updates.
            mount.increaseWildness(1);
            Boot.world.func_72877_b(18000L);
            for (int i = 0; i < 60; i++)
            {
                mount.updateSleeping(true);
            }
            assertFalse(mount.func_70608_bn());

            Boot.world.func_72877_b(6000L);
            // The loop stops as soon as the mount sleeps, and it must do so within 60 updates at
            // time 6000.
            for (int i = 0; i < 60 && !mount.func_70608_bn(); i++)
            {
                mount.updateSleeping(true);
            }
            assertTrue(mount.func_70608_bn());

            Boot.world.func_72877_b(18000L);
            // Back at 18000 the mount must wake within 60 updates.
            for (int i = 0; i < 60 && mount.func_70608_bn(); i++)
            {
                mount.updateSleeping(true);
            }
            assertFalse(mount.func_70608_bn());
        }
        finally
        {
            Boot.world.func_72877_b(time);
            Mounts.remove(mount);
            Mounts.floor(X + 20, Mounts.Z, Blocks.field_150350_a);
        }
    }

    @Test
    void aTamedMountNeverTurnsOnItsOwner()
    {
        Mounts.floor(X + 60, Mounts.Z, Blocks.field_150347_e);
        ServerPlayerEntity owner = Mounts.player("Owner", X + 60, Mounts.Z);
        List<ArmoredMount> mounts = new ArrayList<>();
        try
        {
            for (Class<? extends ArmoredMount> kind : J22Test.KINDS)
            {
                // Mounts stand in rows of three two blocks apart: index n goes to x offset 58 plus
                // n mod 3 times 2 and z offset minus 2 plus n divided by 3 times 2, so index 5
                // stands at X + 62, Z.
                ArmoredMount mount = Mounts.spawn(kind, X + 58 + mounts.size() % 3 * 2, Mounts.Z - 2 + mounts.size() / 3 * 2);
                mount.setOwnerId(owner.func_110124_au());
                mount.setTamed(true);
                mounts.add(mount);
            }
            // The mounts are ticked as the world ticks them, next to their owner.
            for (int t = 0; t < 2000; t++)
            {
                for (ArmoredMount mount : mounts)
                {
                    mount.func_70071_h_();
                    // The mount's class name tells which kind turned on its owner.
                    assertNotSame(owner, mount.getAttackTarget(), mount.getClass().getSimpleName());
                }
            }
            // The owner must still have full health after all the ticks.
            assertEquals(owner.func_110138_aP(), owner.func_110143_aJ());
        }
        finally
        {
            mounts.forEach(Mounts::remove);
            Mounts.remove(owner);
            Mounts.floor(X + 60, Mounts.Z, Blocks.field_150350_a);
        }
    }

    @Test
    void experienceBuysALevelAndTheRestIsKeptUnderItsOwnKey()
    {
        PlasmaMobEntity mount = Mounts.spawn(PlasmaMobEntity.class, X + 40, Mounts.Z);
        try
        {
            // Twelve experience buys level 1; the saved tag holds 1 under the combo key and the 2
            // left over under combo_hits.
            mount.awardExperience(12, false, false);
            assertEquals(1, mount.getLevel());
            CompoundNBT saved = mount.func_189511_e(new CompoundNBT());
            assertEquals(1, saved.func_74771_c("soltenex.friends.combo"));
            assertEquals(2, saved.func_74762_e("soltenex.friends.combo_hits"));

            // A fresh mount is loaded from that tag and synced from its data manager before its
            // level is read back as 1.
            PlasmaMobEntity loaded = (PlasmaMobEntity) NbtHelper.createEntity(PlasmaMobEntity.class, Boot.world);
            loaded.func_70020_e(saved);
            loaded.syncFromDataManager();
            assertEquals(1, loaded.getLevel());
        }
        finally
        {
            Mounts.remove(mount);
        }
    }
}
