/*
 * Checks two enchanting paths of the mod. tableLevel builds the event the enchanting table raises
 * for its top row and posts it on the Forge bus, so the mod's handler sees it as it would in play.
 * One test compares the repair cost of a mod item and a vanilla bone after that event; the other
 * checks the single enchantment addRandomEnchantment adds and its level.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import org.junit.jupiter.api.Test;

/** J10: the enchanting table clears the repair cost of the mod's kemono items; random enchanting. */
class J10Test
{
    /** The level the table shows in its top row for the stack, as the game's table asks the bus. */
    static int tableLevel(ItemStack stack)
    {
        // Row 2, power 15 and a level of 30 for the given stack; the caller reads the stack itself
        // afterwards to see what the handler changed.
        EnchantmentLevelSetEvent event = new EnchantmentLevelSetEvent(Boot.world, new BlockPos(5040, AtWork.Y, AtWork.Z), 2, 15, stack, 30);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getLevel();
    }

    @Test
    void enchantingClearsTheRepairCostOfKemonoItemsOnly()
    {
        Boot.boot();
        ItemStack shears = new ItemStack(BlockCategories.sandstarBreaker), bone = new ItemStack(Items.field_151103_aS);
        shears.func_82841_c(9);
        bone.func_82841_c(9);
        // Both stacks keep level 30; only the mod item's repair cost of 9 is cleared, while the
        // bone keeps 9.
        assertEquals(30, tableLevel(shears));
        assertEquals(0, shears.func_82838_A());
        assertEquals(30, tableLevel(bone));
        assertEquals(9, bone.func_82838_A());
    }

    @Test
    void aRandomEnchantmentIsAddedAtTheFactorUpToItsCap()
    {
        ItemStack stack = new ItemStack(BlockCategories.sandstarBreaker);
        EnchantmentUtil.addRandomEnchantment(stack, 7);
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(stack);
        assertEquals(1, enchantments.size());
        Map.Entry<Enchantment, Integer> added = enchantments.entrySet().iterator().next();
        // The factor 7 is expected when the picked enchantment's maximum level is above 1; one
        // whose maximum is 1 must carry level 1.
        assertEquals(added.getKey().func_77325_b() > 1 ? 7 : 1, added.getValue());
    }
}
