/*
 * Checks item behaviour read straight from the registered items: tool tiers and mining speeds,
 * burn times through Forge's fuel hook, rarity and tooltip keys, which creative tabs list which
 * items, and the fluid handlers of the lava and water items. Every test reads the mod's items and
 * the shared world set up by Boot, so booting runs once for the whole class before any test. The
 * tests share no other state and may run in any order.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.item.Rarity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J8: tools of their tier, fuels, rarity and tooltips, creative tabs, the lava and water items. */
class J8Test
{
    /**
     * Runs once before the class's tests, because each of them needs the registries and the world
     * that Boot sets up.
     */
    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    private static int burnTime(Item item)
    {
        // The burn time is asked of a fresh one-item stack, so the result is whatever the item
        // reports for a plain stack with no tag.
        return ForgeHooks.getBurnTime(new ItemStack(item));
    }

    @Test
    void toolsMineAtTheirTiersSpeed()
    {
        Item pickaxe = BlockCategories.tungstenSteelPickaxe;
        // The pickaxe is cast to ItemTool to reach its tier; the two tier values asserted next are
        // its harvest level, 4, and its uses, 1500.
        IItemTier tier = ((ItemTool) pickaxe).func_200891_e();
        assertEquals(4, tier.func_200925_d());
        assertEquals(1500, tier.func_200926_a());
        // Mining speed on a block's default state equals the tier's speed, 15.
        assertEquals(15.0F, pickaxe.func_150893_a(new ItemStack(pickaxe), Blocks.field_150348_b.func_176223_P()));
        // EfficientTool mines leaves at 15 whatever its material.
        assertEquals(15.0F, ModItems.tungstenSteelSword.func_150893_a(new ItemStack(ModItems.tungstenSteelSword), Blocks.field_196642_W.func_176223_P()));
    }

    @Test
    void fuelsBurnForTheirTimes()
    {
        assertEquals(100, burnTime(BlockCategories.pulp));
        assertEquals(100, burnTime(ModItems.pulp));
        // Variant 0 of the material block burns 80000, four times the 20000 asserted for the lava
        // block's item.
        assertEquals(80000, burnTime(((IVariantHolder) BlockRegistry.materialBlock).getItem(0)));
        assertEquals(20000, burnTime(Item.func_150898_a(Blocks.field_150353_l)));
    }

    @Test
    void rarityAndTooltips()
    {
        assertEquals(Rarity.RARE, BlockCategories.sandstarAxePlus.func_77613_e(new ItemStack(BlockCategories.sandstarAxePlus)));
        // The compressed block's item is EPIC, one step above the RARE axe.
        Item pikapika = BlockCategories.compressedBlock;
        assertEquals(Rarity.EPIC, pikapika.func_77613_e(new ItemStack(pikapika)));
        List<ITextComponent> tooltip = new ArrayList<>();
        pikapika.func_77624_a(new ItemStack(pikapika), Boot.world, tooltip, null);
        // The first tooltip line must be a translation component whose key is the item's
        // translation key with ".tooltip" appended; the tooltip flag passed is null.
        assertEquals(pikapika.func_77658_a() + ".tooltip", ((TranslationTextComponent) tooltip.get(0)).func_150268_i());
    }

    @Test
    void creativeTabsListTheVisibleItemsOnly()
    {
        NonNullList<ItemStack> modTab = NonNullList.func_191196_a();
        // Both tabs fill fresh empty lists, so each list holds only what its own tab chooses to
        // show.
        RandomHolder.creativeTab.func_78018_a(modTab);
        NonNullList<ItemStack> misc = NonNullList.func_191196_a();
        ItemGroup.field_78026_f.func_78018_a(misc);
        assertTrue(modTab.stream().anyMatch(s -> s.func_77973_b() == BlockCategories.tungstenSword));
        // The sword is listed in the mod's tab and not in the misc group, so an item shows in one
        // tab only.
        assertFalse(misc.stream().anyMatch(s -> s.func_77973_b() == BlockCategories.tungstenSword));
        // Items added hidden, and those that hide themselves, are in no tab.
        assertFalse(modTab.stream().anyMatch(s -> s.func_77973_b() == BlockCategories.tungstenSteelPickaxe));
        assertFalse(modTab.stream().anyMatch(s -> s.func_77973_b() == BlockCategories.compressedBlock));
    }

    @Test
    void lavaAndWaterItemsHoldABucketful()
    {
        // Each row pairs a block whose item is tested with the fluid expected out of it: lava
        // first, then water.
        for (Object[] pair : new Object[][] {{Blocks.field_150353_l, Fluids.field_204547_b}, {Blocks.field_150355_j, Fluids.field_204546_a}})
        {
            Item item = Item.func_150898_a((net.minecraft.block.Block) pair[0]);
            ItemStack stack = new ItemStack(item, 2);
            // The handler is built from the stack with a null tag and cast to the item-side fluid
            // handler, which acts on that same stack.
            IFluidHandlerItem tank = (IFluidHandlerItem) item.initCapabilities(stack, (CompoundNBT) null);
            // Asking for a single unit still drains a full 1000, and executing it uses up one item
            // of the two, leaving a stack of one.
            FluidStack drained = tank.drain(1, IFluidHandler.FluidAction.EXECUTE);
            assertSame(pair[1], drained.getFluid());
            assertEquals(1000, drained.getAmount());
            assertEquals(1, stack.func_190916_E());
        }
    }
}
