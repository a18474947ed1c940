/*
 * Drives the anvil as the game does, by posting an AnvilUpdateEvent to Forge's bus and reading
 * back what the mod's handler set: the output stack, the level cost and how many of the right-hand
 * items are used. Stacks are built fresh in each test and the left input is checked to stay
 * unchanged, so the tests share no state beyond the booted registries.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J9: the anvil repairs the mod's tools with their material and merges kemono armour. */
class J9Test
{
    /**
     * Boots once for the class, since each test builds items from the registries.
     */
    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    /** What the anvil offers for the two stacks, as the game's anvil asks the event bus. */
    static AnvilUpdateEvent anvil(ItemStack left, ItemStack right)
    {
        // The anvil's name field is empty and its base cost is 10; posting the event lets every
        // handler on the bus fill in the output and costs.
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, "", 10);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    static ItemStack enchanted(Item item, int protection)
    {
        ItemStack stack = new ItemStack(item);
        // Enchantment level and a repair cost of 7 are both set, so a test can see the anvil reset
        // the cost to 0 on the output.
        EnchantmentHelper.func_82782_a(Collections.singletonMap(Enchantments.field_180310_c, protection), stack);
        stack.func_82841_c(7);
        return stack;
    }

    @Test
    void fragmentsRepairTheShearsAThousandEach()
    {
        ItemStack shears = new ItemStack(BlockCategories.sandstarBreaker);
        // Damage 2500 with fragments that repair 1000 each: 2500 goes to 1500, then 500, then 0.
        shears.func_196085_b(2500);
        shears.func_82841_c(7);
        AnvilUpdateEvent event = anvil(shears, new ItemStack(BlockCategories.compoundIngot, 5));
        // 2500 damage takes three fragments of the five; the last one repairs only 500.
        assertEquals(0, event.getOutput().func_77952_i());
        // Both costs are 3: the third fragment is used even though it repairs only 500, and two of
        // the five are left.
        assertEquals(3, event.getCost());
        assertEquals(3, event.getMaterialCost());
        assertEquals(0, event.getOutput().func_82838_A());
        // The input keeps its 2500 damage, so the repaired output is a stack of its own.
        assertEquals(2500, shears.func_77952_i());
    }

    @Test
    void eachToolIsRepairedWithItsOwnMaterial()
    {
        // A tool worn down by 1000, its material, and the damage two of that material leave.
        Object[][] cases = {
            {BlockCategories.tungstenPickaxe, BlockCategories.getVariantItem(BlockCategories.ingot, 3), 800},
            {BlockCategories.tungstenCarbideAxe, BlockCategories.getVariantItem(BlockCategories.ingot, 4), 500},
            {BlockCategories.tungstenSteelPickaxe, BlockCategories.getVariantItem(BlockCategories.ingot, 5), 0},
            {BlockCategories.cellSword, BlockCategories.getVariantItem(BlockCategories.cellienPiece, 0), 600},
            {BlockCategories.sandstarSword, BlockCategories.compoundIngot, 0}};
        // Each case starts at 1000 damage and offers two of the material; the expected damage
        // gives the repair per unit, for example 800 means 100 each, 500 means 250, 600 means 200,
        // and 0 means at least 500.
        for (Object[] c : cases)
        {
            ItemStack tool = new ItemStack((Item) c[0]);
            tool.func_196085_b(1000);
            AnvilUpdateEvent event = anvil(tool, new ItemStack((Item) c[1], 2));
            // The tool's string names the failing case in the assertion message.
            assertEquals(c[2], event.getOutput().func_77952_i(), tool.toString());
            assertEquals(2, event.getMaterialCost());
        }
    }

    @Test
    void twoPiecesOfArmourMergeTheirEnchantments()
    {
        // Two ears, each with protection 2, merge to protection 3 for one level and one item, and
        // the repair cost of 7 on both goes back to 0.
        AnvilUpdateEvent event = anvil(enchanted(BlockCategories.plasmEar, 2), enchanted(BlockCategories.plasmEar, 2));
        assertEquals(3, EnchantmentHelper.func_82781_a(event.getOutput()).get(Enchantments.field_180310_c));
        assertEquals(1, event.getCost());
        assertEquals(1, event.getMaterialCost());
        assertEquals(0, event.getOutput().func_82838_A());
    }
}
