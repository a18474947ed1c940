/*
 * Checks plant, sapling and fruit-leaf rules in plots of their own, driving them with random
 * ticks, harvesting by the shared player and bone meal. Each plot records the items dropped in it,
 * so a test compares the drops in order after breaking things. Loops with a cap stand in for
 * chance, ticking until a state appears or the cap is reached. Every plot is cleared in a finally
 * block; the eating check runs after its plot is cleared, with a new player.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.stream.Collectors;

import com.mojang.authlib.GameProfile;
import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effects;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

/** The rules of plants, saplings and fruit leaves: support, spreading, eating, drops and bone meal. */
class PlantRulesTest
{
    /**
     * Gets the plant block of the type through its metaId.
     */
    private static Block plant(PlantBlock.PlantType type)
    {
        return ((PlantBlock) BlockRegistry.PLANT).getBlock(type.metaId);
    }

    private static Block leaves(FruitLeavesBlock.FruitType type)
    {
        // Gets the fruit leaves block of the type through its id.
        return ((IVariantHolder) ModBlocks.fruitLeaves).getBlock(type.id);
    }

    @Test
    void supportChecks()
    {
        // Builds a palm fruit hanging under palm leaves, an agaric on its own ground and a sapling
        // on another block, three blocks apart.
        Plot plot = new Plot(128, 0);
        try
        {
            BlockPos palm = plot.at(0, 0, 0), agaric = plot.at(3, 0, 0), sapling = plot.at(6, 0, 0);
            plot.set(palm.func_177984_a(), leaves(FruitLeavesBlock.FruitType.PALM));
            plot.set(palm, plant(PlantBlock.PlantType.PALM));
            plot.set(agaric.func_177977_b(), Blocks.field_150391_bh);
            plot.set(agaric, plant(PlantBlock.PlantType.AGARIC_1));
            plot.set(sapling.func_177977_b(), Blocks.field_150354_m);
            plot.set(sapling, BlockRegistry.saplingBlock);
            // Leaves of another tree do not hold a palm fruit, dirt holds no agaric: each goes at once.
            plot.set(palm.func_177984_a(), leaves(FruitLeavesBlock.FruitType.APPLE));
            plot.set(agaric.func_177977_b(), Blocks.field_150346_d);
            plot.randomTick(sapling);
            for (BlockPos pos : new BlockPos[] {palm, agaric, sapling})
            {
                assertSame(Blocks.field_150350_a, plot.block(pos));
            }
            // Only the agaric and the sapling drop, in that order; the palm fruit drops nothing.
            assertEquals(Arrays.asList(Item.func_150898_a(plant(PlantBlock.PlantType.AGARIC_1)), Item.func_150898_a(BlockRegistry.saplingBlock)),
                    plot.drops().stream().map(ItemStack::func_77973_b).collect(Collectors.toList()));
        }
        finally
        {
            plot.clear();
        }
    }

    @Test
    void agaricSpreadsOnMyceliumOnlyAndIsEaten()
    {
        Plot plot = new Plot(128, 32);
        try
        {
            BlockPos pos = plot.at(0, 0, 0);
            // A 3 by 3 ground under pos: index i sits at x i mod 3 minus 1, z i divided by 3 minus
            // 1, so i equals 8 is the corner at 1, 1, the one dirt cell.
            for (int i = 0; i < 9; i++)
            {
                plot.set(plot.at(i % 3 - 1, -1, i / 3 - 1), i == 8 ? Blocks.field_150346_d : Blocks.field_150391_bh);
            }
            plot.set(pos, plant(PlantBlock.PlantType.AGARIC_0));
            int grown = 0;
            // Ticks until all eight cells over mycelium hold a plant, at most 20000 ticks; the
            // dirt corner must stay air.
            for (int tick = 0; tick < 20000 && grown < 8; tick++)
            {
                plot.randomTick(pos);
                grown = 0;
                for (int i = 0; i < 9; i++)
                {
                    grown += plot.block(plot.at(i % 3 - 1, 0, i / 3 - 1)) instanceof PlantBlock ? 1 : 0;
                }
            }
            assertEquals(8, grown);
            assertSame(Blocks.field_150350_a, plot.block(plot.at(1, 0, 1)));
        }
        finally
        {
            plot.clear();
        }
        ServerPlayerEntity eater = new ServerPlayerEntity(Boot.server, Boot.world, new GameProfile(UUID.randomUUID(), "Eater"), new PlayerInteractionManager(Boot.world));
        CompoundNBT food = new CompoundNBT();
        // The new player starts at food level 10; eating the agaric raises it by 4 to 14 and gives
        // an effect at amplifier 1.
        food.func_74768_a("foodLevel", 10);
        eater.func_71024_bL().func_75112_a(food);
        Item agaric = Item.func_150898_a(plant(PlantBlock.PlantType.AGARIC_2));
        agaric.func_77654_b(new ItemStack(agaric), Boot.world, eater);
        assertEquals(14, eater.func_71024_bL().func_75116_a());
        assertEquals(1, eater.func_70660_b(Effects.field_76436_u).func_76458_c());
        Item apple = Item.func_150898_a(plant(PlantBlock.PlantType.APPLE));
        eater.func_184611_a(Hand.MAIN_HAND, new ItemStack(apple));
        // Using the apple plant's item from the hand must not succeed.
        assertFalse(apple.func_77659_a(Boot.world, eater, Hand.MAIN_HAND).func_188397_a().func_226246_a_());
    }

    @Test
    void fruitLeavesGrowFruitNearALogAndDropIt()
    {
        Plot plot = new Plot(128, 64);
        try
        {
            // Apple and palm leaves each stand one block from the log; the lone leaves stand five
            // blocks from it.
            BlockPos apple = plot.at(0, 0, 0), palm = plot.at(0, 0, 2), lone = plot.at(5, 0, 0);
            plot.set(plot.at(0, 0, 1), Blocks.field_150364_r);
            plot.set(apple, leaves(FruitLeavesBlock.FruitType.APPLE));
            plot.set(palm, leaves(FruitLeavesBlock.FruitType.PALM));
            // Ticks both leaves until fruit hangs under the apple leaves, at most 5000 times; the
            // palm leaves grow none in that time.
            for (int i = 0; i < 5000 && plot.block(apple.func_177977_b()) == Blocks.field_150350_a; i++)
            {
                plot.randomTick(apple);
                plot.randomTick(palm);
            }
            assertSame(plant(PlantBlock.PlantType.APPLE), plot.block(apple.func_177977_b()));
            assertSame(Blocks.field_150350_a, plot.block(palm.func_177977_b()));
            // Harvested, leaves give their fruit (and the apple below falls), or themselves under silk touch.
            ItemStack silk = new ItemStack(BlockCategories.tungstenPickaxe);
            EnchantmentHelper.func_82782_a(Collections.singletonMap(Enchantments.field_185306_r, 1), silk);
            // The player's held item is saved and put back; the apple leaves are broken
            // bare-handed, the palm leaves with the silk-touch pickaxe.
            ItemStack held = Boot.player.func_184614_ca();
            Boot.player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
            Boot.player.field_71134_c.func_180237_b(apple);
            Boot.player.func_184611_a(Hand.MAIN_HAND, silk);
            Boot.player.field_71134_c.func_180237_b(palm);
            Boot.player.func_184611_a(Hand.MAIN_HAND, held);
            // The drops in order: the apple fallen from below, the apple leaves' fruit item and
            // the palm leaves themselves.
            assertEquals(Arrays.asList(Items.field_151034_e, FruitLeavesBlock.FruitType.APPLE.item, Item.func_150898_a(leaves(FruitLeavesBlock.FruitType.PALM))),
                    plot.drops().stream().map(ItemStack::func_77973_b).collect(Collectors.toList()));
            // Far from a log they fall on their first tick.
            plot.set(lone, leaves(FruitLeavesBlock.FruitType.MANGO));
            // One random tick away from a log removes the leaves.
            plot.randomTick(lone);
            assertSame(Blocks.field_150350_a, plot.block(lone));
        }
        finally
        {
            plot.clear();
        }
    }

    @Test
    void boneMealChanceAndLimits()
    {
        Plot plot = new Plot(128, 96);
        try
        {
            TreeSapling sapling = (TreeSapling) BlockRegistry.saplingBlock;
            int taken = 0;
            // Asks the sapling 2000 times, with the world's random, whether bone meal takes; about
            // half must say yes, between 850 and 1150.
            for (int i = 0; i < 2000; i++)
            {
                taken += sapling.func_180670_a(plot.world, plot.world.field_73012_v, plot.origin, sapling.func_176223_P()) ? 1 : 0;
            }
            assertTrue(taken > 850 && taken < 1150, taken + " of 2000");
            // Off soil a sapling never grows.
            BlockPos pos = plot.at(0, 0, 0);
            plot.set(pos.func_177977_b(), Blocks.field_150354_m);
            plot.set(pos, sapling);
            // Three hundred rounds of bone meal on the sapling leave it standing with nothing
            // grown above it.
            for (int i = 0; i < 300; i++)
            {
                EntityHelper.applyBoneMeal(plot.world, pos, false);
            }
            assertSame(sapling, plot.block(pos));
            assertSame(Blocks.field_150350_a, plot.block(pos.func_177984_a()));
            // With its effect, bone meal ages a young crop by one to three stages.
            BlockPos crop = plot.at(3, 0, 0);
            plot.set(crop.func_177977_b(), Blocks.field_150458_ak);
            plot.set(crop, BlockRegistry.turmericBlock);
            // Bone meal with its effect on a new crop reports success and sets the age to 1, 2 or
            // 3.
            assertTrue(EntityHelper.applyBoneMeal(plot.world, crop, true));
            int age = plot.world.func_180495_p(crop).func_177229_b(BlockCrops.field_176488_a);
            assertTrue(age >= 1 && age <= 3, "age " + age);
        }
        finally
        {
            // Clearing in finally takes the plot's blocks away even when an assertion fails.
            plot.clear();
        }
    }
}
