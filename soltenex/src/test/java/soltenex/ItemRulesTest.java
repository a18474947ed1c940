/*
 * Checks the limits and refusals of the mod's items on the shared booted player and world, working
 * around column X. Boot.boot runs once before all tests. After each test the hand, head and leg
 * slots are emptied, sneaking and creative mode are switched off and AtWork clears the area, so no
 * test inherits another's held item, armour or crops. The cases cover the shears' mode and range,
 * their reach, creative breaking, feeding while sneaking, the armour's stats and slot rule, and
 * the pool the restricted random enchantment draws from.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The limits and refusals the items at work rest on: shears' mode and range, creative breaking, feeding, armour. */
class ItemRulesTest
{
    /**
     * The shears item under test, the same one J3Test refers to.
     */
    static final MultiModeShears SHEARS = J3Test.SHEARS;
    /**
     * Block column all tests work in; clear hands it to AtWork so each test starts on an empty
     * area.
     */
    static final int X = 5050;

    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    @AfterEach
    void clear()
    {
        // Resetting after every test, rather than inside each one, keeps a failed assertion from
        // carrying a held item, worn armour, sneaking or creative mode into the next test.
        Boot.player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        Boot.player.func_184201_a(EquipmentSlotType.HEAD, ItemStack.field_190927_a);
        Boot.player.func_184201_a(EquipmentSlotType.LEGS, ItemStack.field_190927_a);
        Boot.player.func_226284_e_(false);
        Boot.player.field_71075_bZ.field_75098_d = false;
        AtWork.clear(X);
    }

    @Test
    void modeStaysInZeroToFourAndRangeInZeroToEight()
    {
        ItemStack stack = new ItemStack(SHEARS);
        SHEARS.setMode(stack, Boot.player, 2);
        SHEARS.setRange(stack, Boot.player, 8);
        // Out-of-range values are refused and the setters return the value that stands: mode 5
        // leaves the earlier 2, and range 9 or -1 both leave the earlier 8.
        assertEquals(2, SHEARS.setMode(stack, Boot.player, 5));
        assertEquals(8, SHEARS.setRange(stack, Boot.player, 9));
        assertEquals(8, SHEARS.setRange(stack, Boot.player, -1));
        assertEquals(8, MultiModeShears.getRange(stack));
        // Combat mode takes the range back to 0.
        SHEARS.setMode(stack, Boot.player, 0);
        assertEquals(0, MultiModeShears.getRange(stack));
    }

    @Test
    void aRangeOfEightReachesOnlyTwoBlocksWithoutBonuses()
    {
        // The 8 passed here is the range the test name refers to; the block broken lies two blocks
        // west of X.
        J3Test.hold(1, 8);
        AtWork.ripeWheat(Boot.world, X);
        Boot.player.field_71134_c.func_180237_b(new BlockPos(X - 2, AtWork.Y + 1, AtWork.Z));
        // Age -1 at offset (0, 2) marks a crop that was taken, while the ripe crop at offset (1,
        // 0) keeps age 7, so the reach stops short of it.
        assertEquals(-1, AtWork.age(Boot.world, X, 0, 2));
        assertEquals(7, AtWork.age(Boot.world, X, 1, 0));
    }

    @Test
    void creativePlayersBreakNothingWithTheShears()
    {
        J3Test.hold(1, 0);
        // Creative mode on: the break must leave the wheat ripe at age 7 and give no drops at all.
        Boot.player.field_71075_bZ.field_75098_d = true;
        AtWork.ripeWheat(Boot.world, X);
        Boot.player.field_71134_c.func_180237_b(new BlockPos(X, AtWork.Y + 1, AtWork.Z));
        assertEquals(7, AtWork.age(Boot.world, X, 0, 0));
        assertEquals(0, AtWork.drops(X));
    }

    @Test
    void aSneakingPlayerDoesNotFeed()
    {
        WolfEntity wolf = new WolfEntity(null, Boot.world);
        wolf.func_70107_b(X + 0.5, AtWork.Y + 1, AtWork.Z + 0.5);
        Boot.world.func_217376_c(wolf);
        // Health is lowered to 2 so any feeding would show as a change; after the sneaking click
        // health stays 2, the wolf stays untamed and the food count stays 1.
        wolf.func_70606_j(2.0F);
        ItemStack food = new ItemStack(((MultiFoodItem) BlockCategories.japariman).getItem(MultiFoodItem.FoodType.SANDSTAR.id));
        Boot.player.func_184611_a(Hand.MAIN_HAND, food);
        Boot.player.func_226284_e_(true);
        assertEquals(ActionResultType.PASS, Boot.player.func_190775_a(wolf, Hand.MAIN_HAND));
        assertEquals(2.0F, wolf.func_110143_aJ());
        assertFalse(wolf.func_70909_n());
        assertEquals(1, food.func_190916_E());
    }

    @Test
    void armourLiftsOnlyOnTheClientCountsOnlyAsAMatchingSetAndGoesOnlyIntoAnEmptySlot()
    {
        // These stats are shared by the armour items, so the finally block puts them back to 0
        // even when an assertion fails.
        J7Test.setStats(10, 100);
        try
        {
            J7Test.wear(Boot.player, 9);
            // The lift is the client's own: the server leaves the player's motion alone.
            Boot.player.field_70181_x = 0.0D;
            AmbientSoundManager.onLivingUpdate(Boot.player);
            assertEquals(0.0D, Boot.player.field_70181_x);
            // With the tail on the legs the worn pieces count as a matching set, and J7Test.fall
            // then reports 30 under the stats set above.
            Boot.player.func_184201_a(EquipmentSlotType.LEGS, new ItemStack(J7Test.TAIL, 1, 0));
            assertEquals(30.0F, J7Test.fall(Boot.player));
            Boot.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(J7Test.EAR));
            // The head slot is already filled by wear, so using a second ear fails and the worn
            // piece keeps its damage value 9.
            assertEquals(ActionResultType.FAIL, J7Test.EAR.func_77659_a(Boot.world, Boot.player, Hand.MAIN_HAND).func_188397_a());
            assertEquals(9, Boot.player.func_184582_a(EquipmentSlotType.HEAD).func_77960_j());
        }
        finally
        {
            J7Test.setStats(0, 0);
        }
    }

    @Test
    void theRestrictedRandomEnchantmentMayBeAnyOfItsPool()
    {
        Set<Enchantment> picked = new HashSet<>();
        // A hundred tries make it very likely each enchantment of the pool comes up at least once;
        // the collected set must equal the pool exactly, so any enchantment from outside it also
        // fails the check.
        for (int i = 0; i < 100; i++)
        {
            ItemStack stack = new ItemStack(SHEARS);
            EnchantmentUtil.addRandomEnchantment(stack, 1, true);
            picked.addAll(EnchantmentHelper.func_82781_a(stack).keySet());
        }
        assertEquals(new HashSet<>(EnchantmentUtil.filteredEnchantments), picked);
    }
}
