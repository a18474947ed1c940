package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effects;
import net.minecraft.util.FoodStats;
import net.minecraft.util.Hand;
import org.junit.jupiter.api.Test;

/** J5: eating the golden japariman and the wild crystal fills hunger and gives their effects. */
class J5Test
{
    /** The player eats the item from the hand, as the game does: use, then hold it while ticking. */
    static ItemStack eat(Item item)
    {
        // Two items, so one left after eating proves exactly one was eaten.
        ItemStack stack = new ItemStack(item, 2);
        Boot.player.func_184611_a(Hand.MAIN_HAND, stack);
        item.func_77659_a(Boot.world, Boot.player, Hand.MAIN_HAND);
        // Twenty ticks of holding; eating must finish within them for the asserts below to hold.
        for (int i = 0; i < 20; i++)
        {
            Boot.player.func_70071_h_();
        }
        return stack;
    }

    @Test
    void foodsFillHungerAndGiveTheirEffects()
    {
        // There is no @BeforeAll here, so the test boots for itself.
        Boot.boot();
        FoodStats food = Boot.player.func_71024_bL();
        CompoundNBT saved = new CompoundNBT(), hungry = new CompoundNBT();
        food.func_75117_b(saved);
        hungry.func_74768_a("foodLevel", 10);
        hungry.func_74776_a("foodSaturationLevel", 0.0F);
        // Hunger 10 and saturation 0 make both gains visible; the old stats are saved above and
        // restored in finally.
        food.func_75112_a(hungry);
        try
        {
            // Golden japariman: 5 hunger, saturation 5 * 2.5 * 2 (up to the food level), regeneration and absorption.
            assertEquals(1, eat(((MultiFoodItem) BlockCategories.japariman).getItem(MultiFoodItem.FoodType.GOLDEN.id)).func_190916_E());
            assertEquals(15, food.func_75116_a());
            // 5 * 2.5 * 2 = 25, capped at the food level of 15.
            assertEquals(15.0F, food.func_75115_e());
            assertNotNull(Boot.player.func_70660_b(Effects.field_76428_l));
            assertEquals(0, Boot.player.func_70660_b(Effects.field_76444_x).func_76458_c());

            // The wild crystal gives no hunger; without the armour set it gives absorption II and blindness.
            eat(BlockCategories.wildCrystal);
            assertEquals(15, food.func_75116_a());
            assertEquals(1, Boot.player.func_70660_b(Effects.field_76444_x).func_76458_c());
            assertNotNull(Boot.player.func_70660_b(Effects.field_76440_q));
        }
        finally
        {
            food.func_75112_a(saved);
            Boot.player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
            // Effects are cleared so the blindness and absorption do not leak into later tests.
            Boot.player.func_193076_bZ().clear();
        }
    }
}
