/*
 * Checks the fake-player manager after boot: it is ready, its player has an ability flag set, a
 * world is found again by its dimension name, and each server tick adds one to tickCounter. A fake
 * player made from a mob carries the mob's UUID, position and main-hand item, the copying flag is
 * cleared afterwards, and asking again for the same mob returns the same object.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J27: the server start sets up the store and the fake player, ticks count, a mob acts through its fake player. */
class J27Test
{
    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    @Test
    void serverStartAndTicks()
    {
        assertTrue(FakePlayerManager.isReady());
        assertTrue(FakePlayerManager.fakePlayer.field_71075_bZ.field_75098_d);
        assertSame(Boot.world, FakePlayerManager.getWorldByName(EntityHelper.getDimensionName(Boot.world)));
        // Counter read just before one tick, so exactly one increment is expected.
        int count = FakePlayerManager.tickCounter;
        Boot.tick(1);
        assertEquals(count + 1, FakePlayerManager.tickCounter);
    }

    @Test
    void mobActsThroughItsFakePlayer()
    {
        KemonoEntity mob = (KemonoEntity) NbtHelper.getEntityInfo(KemonoEntity.class).entityType.func_200721_a(Boot.world);
        mob.func_70107_b(-345.5, 90, 475.5);
        // The sword is set before the fake player is made, so the copy of equipment can be
        // checked.
        mob.setItemSlot(EquipmentSlotType.MAINHAND, new ItemStack(BlockCategories.tungstenSword));
        FakePlayerManager.FakePlayer player = FakePlayerManager.createFakePlayerFrom(mob);
        assertEquals(mob.func_110124_au(), player.func_110124_au());
        assertEquals(mob.func_233580_cy_(), player.func_233580_cy_());
        assertSame(BlockCategories.tungstenSword, player.func_184614_ca().func_77973_b());
        // Copying is done by the time createFakePlayerFrom returns.
        assertFalse(FakePlayerManager.isCopyingEquipment);
        // A second call for the same mob hands back the existing fake player, not a new one.
        assertSame(player, FakePlayerManager.createFakePlayerFrom(mob));
    }
}
