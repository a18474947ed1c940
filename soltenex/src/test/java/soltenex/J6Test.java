/*
 * Spawns a wolf at x 5030.5, sets its attribute to 40 and its health to 2, and has the player,
 * holding three sand star japarimen, interact with it. The interaction must succeed and raise
 * health to exactly 12. The wolf must then be tamed with Boot.player as owner, and the stack must
 * drop to 2. The finally empties the hand and removes the wolf, so later tests start without them.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import org.junit.jupiter.api.Test;

/** J6: a hurt wild wolf fed a sand star japariman is healed and tamed, and the food is used up. */
class J6Test
{
    @Test
    void feedingHealsAndTamesAWolf()
    {
        Boot.boot();
        WolfEntity wolf = new WolfEntity(null, Boot.world);
        wolf.func_70107_b(5030.5, AtWork.Y + 1, AtWork.Z + 0.5);
        Boot.world.func_217376_c(wolf);
        wolf.func_110148_a(Attributes.field_233818_a_).func_111128_a(40.0D);
        wolf.func_70606_j(2.0F);
        ItemStack food = new ItemStack(((MultiFoodItem) BlockCategories.japariman).getItem(MultiFoodItem.FoodType.SANDSTAR.id), 3);
        Boot.player.func_184611_a(Hand.MAIN_HAND, food);
        try
        {
            assertEquals(ActionResultType.SUCCESS, Boot.player.func_190775_a(wolf, Hand.MAIN_HAND));
            // A heal of exactly 10 from the starting 2.
            assertEquals(2.0F + 10.0F, wolf.func_110143_aJ());
            assertTrue(wolf.func_70909_n());
            assertSame(Boot.player, wolf.func_70902_q());
            assertEquals(2, food.func_190916_E());
        }
        finally
        {
            Boot.player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
            Boot.world.func_72847_b(wolf);
        }
    }
}
