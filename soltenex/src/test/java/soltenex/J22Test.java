/*
 * Spawns one tamed mount of each kind, each on its own strip 20 blocks apart along x, with its
 * owner 12 blocks further along z. The test then ticks the world up to 15 times and requires every
 * mount to come within 8 blocks of its owner at least once. Afterwards it gives the first mount a
 * target and expects it to hide after one more tick. The finally block removes every spawned
 * entity and relays the floors, whether or not an assertion fails.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import erx.soltenex.HidingMount;
import erx.soltenex.SleepingMountEntity;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import org.junit.jupiter.api.Test;

/** J22: each of the nine kinds, ticked, follows its owner through its goals; the hiding kind hides from its target. */
class J22Test
{
    /**
     * The order matters: the test casts the mount at index 0 to HidingMount.
     */
    static final List<Class<? extends ArmoredMount>> KINDS = Arrays.asList(HidingMount.class, SleepingMountEntity.class, ItemCarrierMob.class, KemonoBeast.class, KemonoBeastEntity.class, KemonoEntity.class, PlasmForager.class, PlasmFoxEntity.class, PlasmaMobEntity.class);

    @Test
    void eachKindFollowsItsOwnerAndTheHidingKindHides()
    {
        List<Class<? extends ArmoredMount>> kinds = KINDS;
        List<ArmoredMount> mounts = new ArrayList<>();
        List<Entity> all = new ArrayList<>();
        // The offset of 100 keeps these strips clear of the spots at Mounts.X + 20 and + 40 used
        // by other tests.
        int x = Mounts.X + 100;
        try
        {
            for (int k = 0; k < kinds.size(); k++)
            {
                Mounts.floor(x + 20 * k, Mounts.Z, Blocks.field_150347_e);
                Mounts.floor(x + 20 * k, Mounts.Z + 9, Blocks.field_150347_e);
                ServerPlayerEntity owner = Mounts.player("Owner22" + k, x + 20 * k, Mounts.Z + 12);
                ArmoredMount mount = Mounts.spawn(kinds.get(k), x + 20 * k, Mounts.Z);
                // Taming is set directly rather than through Mounts.tame, so no random draw is
                // involved.
                mount.setOwnerId(owner.func_110124_au());
                mount.setTamed(true);
                mounts.add(mount);
                all.add(mount);
                all.add(owner);
            }
            // Within 15 ticks each comes near its owner (a quick one may run on past it).
            List<ArmoredMount> near = new ArrayList<>();
            for (int t = 0; t < 15; t++)
            {
                Boot.tick(1);
                // A mount is recorded the first tick its squared distance is under 64 and is never
                // dropped, so one that overshoots later still passes; the contains check keeps
                // duplicates out.
                mounts.stream().filter(m -> m.func_70068_e(m.getOwner()) < 8.0 * 8.0 && !near.contains(m)).forEach(near::add);
            }
            for (ArmoredMount mount : mounts)
            {
                assertTrue(near.contains(mount), mount.getClass().getSimpleName());
            }

            HidingMount hiding = (HidingMount) mounts.get(0);
            // The list holds mount and owner pairs in order, so index 3 is the owner of the second
            // kind, not the hiding mount's own owner.
            hiding.func_70624_b((ServerPlayerEntity) all.get(3));
            Boot.tick(1);
            assertTrue(hiding.isHiding());
        }
        finally
        {
            // Only the entities added before any failure are in the list, so only those are
            // removed.
            Mounts.remove(all.toArray(new Entity[0]));
            for (int k = 0; k < kinds.size(); k++)
            {
                Mounts.floor(x + 20 * k, Mounts.Z, Blocks.field_150350_a);
                Mounts.floor(x + 20 * k, Mounts.Z + 9, Blocks.field_150350_a);
            }
        }
    }
}
