package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.block.Blocks;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.stats.Stat;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

/** J7: kemono armour is put on only when its check allows it; worn, it softens falls and lifts. */
class J7Test
{
    static final KemonoArmorItem EAR = (KemonoArmorItem) BlockCategories.plasmEar, TAIL = (KemonoArmorItem) BlockCategories.plasmTail;

    static void wear(PlayerEntity player, int level)
    {
        // The same level on head and legs, since the set effects below need both pieces.
        player.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(EAR, 1, level));
        player.func_184201_a(EquipmentSlotType.LEGS, new ItemStack(TAIL, 1, level));
    }

    static float fall(PlayerEntity player)
    {
        // A 30-block fall with multiplier 1.0F; listeners on the bus may shorten the distance.
        LivingFallEvent event = new LivingFallEvent(player, 30.0F, 1.0F);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getDistance();
    }

    /**
     * The stats are written straight into the player's record, which the equip check reads.
     */
    static void setStats(int mobKills, int damageDealt)
    {
        Boot.player.func_147099_x().func_150873_a(Boot.player, StatRefs.statB, mobKills);
        Boot.player.func_147099_x().func_150873_a(Boot.player, StatRefs.statD, damageDealt);
    }

    @Test
    void equipOnlyWhenTheCheckAllowsThenFallsAreSoftened()
    {
        Boot.boot();
        ItemStack ear = new ItemStack(EAR);
        Boot.player.func_184611_a(Hand.MAIN_HAND, ear);
        try
        {
            // Fresh stats fail the check, so the use fails and the head slot stays empty.
            assertEquals(ActionResultType.FAIL, EAR.func_77659_a(Boot.world, Boot.player, Hand.MAIN_HAND).func_188397_a());
            assertTrue(Boot.player.func_184582_a(EquipmentSlotType.HEAD).func_190926_b());
            // A player whose record passes the check (more kills than deaths, far more damage
            // dealt than taken) puts the ears on from the hand.
            setStats(10, 100);
            assertEquals(ActionResultType.SUCCESS, EAR.func_77659_a(Boot.world, Boot.player, Hand.MAIN_HAND).func_188397_a());
            assertSame(EAR, Boot.player.func_184582_a(EquipmentSlotType.HEAD).func_77973_b());
            // Equipping moves the stack out of the hand, leaving it empty.
            assertTrue(ear.func_190926_b());

            // Head and tail of one level soften a 30-block fall: halved less 2.5; level 9 to nothing.
            assertEquals(30.0F, fall(Boot.player));
            wear(Boot.player, 0);
            // 30 / 2 - 2.5 = 12.5.
            assertEquals(12.5F, fall(Boot.player));
            wear(Boot.player, 9);
            assertEquals(0.0F, fall(Boot.player));
        }
        finally
        {
            // Stats are zeroed so later tests fail the check again.
            setStats(0, 0);
            Boot.player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
            Boot.player.func_184201_a(EquipmentSlotType.HEAD, ItemStack.field_190927_a);
            Boot.player.func_184201_a(EquipmentSlotType.LEGS, ItemStack.field_190927_a);
        }
    }

    @Test
    void onTheClientTheSetLiftsThePlayer()
    {
        Boot.boot();
        // A separate client with a random UUID, so Boot.player and its world are left untouched.
        ClientPlayerEntity client = new ClientPlayerEntity(new ClientWorld(), new GameProfile(UUID.randomUUID(), "Client"));
        wear(client, 9);
        // The game's hook for the local player lifts it; each living tick the set flies it on.
        AmbientSoundManager.onLivingUpdate(client);
        // The hook sets the upward speed to exactly 0.05.
        assertEquals(0.05D, client.field_70181_x);
        // Reset so that any lift after the bus event comes from the living tick alone.
        client.field_70181_x = 0.0D;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(client));
        assertTrue(client.field_70181_x > 0.0D);
    }

    @Test
    void wornTheSetKeepsOffSomeHitsCutsTheRestAndDigsFaster()
    {
        Boot.boot();
        // A fresh player at full health 20, so its health after the hits is exact.
        ServerPlayerEntity player = new ServerPlayerEntity(Boot.server, Boot.world, new GameProfile(UUID.randomUUID(), "Worn"), new PlayerInteractionManager(Boot.world));
        wear(player, 6);
        boolean enabled = ModConfig.enabled;
        try
        {
            // Level 6 keeps off the berry bush; other hits are cut to three quarters.
            assertFalse(player.func_70097_a(new DamageSource("sweetBerryBush"), 4.0F));
            assertTrue(player.func_70097_a(DamageSource.field_76377_j, 8.0F));
            // The hit is cut to 8 * 3/4 = 6, so 20 - 6 = 14.
            assertEquals(14.0F, player.func_110143_aJ());
            // While the mod is switched off the set keeps off every hit.
            ModConfig.enabled = false;
            assertFalse(player.func_70097_a(DamageSource.field_76377_j, 8.0F));
            // Health stays 14, so no damage got through while the mod was switched off.
            assertEquals(14.0F, player.func_110143_aJ());
        }
        finally
        {
            // ModConfig.enabled is static, so it is restored for the other tests.
            ModConfig.enabled = enabled;
        }
        // The game asks the bus how fast the player digs: three times as fast.
        PlayerEvent.BreakSpeed dig = new PlayerEvent.BreakSpeed(player, Blocks.field_150348_b.func_176223_P(), 2.0F, new BlockPos(5060, AtWork.Y, AtWork.Z));
        MinecraftForge.EVENT_BUS.post(dig);
        // The base speed of 2.0 made three times as fast: 2 * 3 = 6.
        assertEquals(6.0F, dig.getNewSpeed());
    }
}
