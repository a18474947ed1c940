package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import org.junit.jupiter.api.Test;

/** J21: a mount is hurt, turns on its attacker, its kill names it; enough hits kill it and its owner is told. */
class J21Test
{
    @Test
    void damageGateRetaliationAndKill()
    {
        // Forty blocks east of Mounts.X, clear of the lanes J22 builds from Mounts.X + 100 and the
        // floor J26 lays at Mounts.X + 400.
        int x = Mounts.X + 40;
        // Floor enough that the zombie is not knocked off it.
        Mounts.floor(x, Mounts.Z + 2, Blocks.field_150347_e);
        Mounts.floor(x, Mounts.Z + 11, Blocks.field_150347_e);
        PlasmaMobEntity mount = Mounts.spawn(PlasmaMobEntity.class, x, Mounts.Z + 2);
        ServerPlayerEntity owner = Mounts.player("Owner21", x, Mounts.Z);
        ZombieEntity zombie = new ZombieEntity(null, Boot.world);
        zombie.func_70012_b(x + 0.5, Mounts.Y, Mounts.Z + 3.5, 180.0F, 0.0F);
        try
        {
            // The ticks come before the seed is set, so whatever they draw from the shared random
            // cannot shift the seeded sequence.
            Boot.tick(2);
            // The odds of taming draw on the shared random: a fixed seed keeps the run the same.
            RandomHolder.rand.setSeed(21);
            Mounts.tame(owner, mount);
            // Reset straight after taming, so only the taming draws come from the fixed seed.
            RandomHolder.resetRandom();
            // The zombie joins only after taming is done.
            Boot.world.func_217376_c(zombie);
            float health = mount.func_110143_aJ();
            // A 4-point hit from the zombie must be accepted and must lower the mount's health.
            assertTrue(mount.func_70097_a(DamageSource.func_76358_a(zombie), 4.0F));
            assertTrue(mount.func_110143_aJ() < health);
            // The attacker is checked as target only after two ticks, not at the moment of the
            // hit.
            Boot.tick(2);
            assertSame(zombie, mount.getAttackTarget());

            // It strikes back until the zombie dies; the death message names the mount.
            for (int i = 0; i < 200 && zombie.func_70089_S(); i++)
            {
                Boot.tick(1);
            }
            // After at most 200 ticks a living zombie fails here rather than hanging the run.
            assertFalse(zombie.func_70089_S());
            TranslationTextComponent message = (TranslationTextComponent) zombie.func_110142_aN().func_151521_b();
            assertEquals("death.attack.mob", message.func_150268_i());
            // Argument 1 of the death message is the killer's name, and it must match the mount's
            // display name.
            assertEquals(mount.func_145748_c_().getString(), ((ITextComponent) message.func_200142_k()[1]).getString());

            // Enough hits kill it, and its owner hears of it.
            for (int i = 0; i < 100 && mount.func_70089_S(); i++)
            {
                // Twenty points a hit, ten ticks between hits, and at most 100 hits before the
                // check below.
                mount.func_70097_a(DamageSource.func_76358_a(zombie), 20.0F);
                Boot.tick(10);
            }
            assertFalse(mount.func_70089_S());
            // Any death message for the owner passes; only the death.attack. prefix is checked,
            // not the cause.
            assertTrue(owner.getMessages().stream().anyMatch(m -> ((TranslationTextComponent) m).func_150268_i().startsWith("death.attack.")));
        }
        finally
        {
            // Items and experience orbs the two deaths dropped within the box are removed along
            // with the entities.
            Mounts.remove(Boot.world.func_175647_a(Entity.class, new AxisAlignedBB(x - 8, Mounts.Y - 8, Mounts.Z - 8, x + 8, Mounts.Y + 8, Mounts.Z + 16), e -> e instanceof ItemEntity || e instanceof ExperienceOrbEntity).toArray(new Entity[0]));
            Mounts.remove(mount, zombie, owner);
            Mounts.floor(x, Mounts.Z + 2, Blocks.field_150350_a);
            Mounts.floor(x, Mounts.Z + 11, Blocks.field_150350_a);
        }
    }
}
