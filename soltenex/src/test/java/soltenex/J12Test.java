/*
 * Checks how the mod's plants and crops grow, drop and get planted, each case in a Plot that
 * places blocks, runs random ticks and item uses, gathers drops and is cleared in a finally block
 * so the next case starts empty. One case ticks a palm fruit under its leaves until it drops,
 * recording each block it passes through, then tries turmeric on dirt and on farmland. Another
 * uses bone meal on a crop and on a sapling. The last two break ripe palm and baobab fruit, and a
 * flour block with a steel pickaxe, then read the drops.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

/** J12: a plant grows by stage on random ticks and drops its fruit; a crop is planted on farmland only; bone meal grows crops and saplings; a ripe palm or baobab drops its own fruit. */
class J12Test
{
    @Test
    void plantRipensAndCropNeedsFarmland()
    {
        Plot plot = new Plot(0, 0);
        try
        {
            PlantBlock plant = (PlantBlock) BlockRegistry.PLANT;
            BlockPos pos = plot.at(0, 0, 0);
            // The fruit block is set directly below leaves of the same kind, from which it hangs.
            plot.set(pos.func_177984_a(), ((IVariantHolder) ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.PALM.id));
            plot.set(pos, plant.getBlock(PlantBlock.PlantType.PALM.metaId));
            // Hanging from its leaves, the palm fruit passes its stages, drops its fruit and starts again.
            List<Block> stages = new ArrayList<>(Arrays.asList(plot.block(pos)));
            // Stops at the first drop or after 5000 ticks; random ticks leave the number needed
            // unknown, and the bound keeps a plant that never ripens from looping forever.
            for (int i = 0; i < 5000 && plot.drops().isEmpty(); i++)
            {
                plot.randomTick(pos);
                if (plot.block(pos) != stages.get(stages.size() - 1))
                {
                    stages.add(plot.block(pos));
                }
            }
            // Stages 2, 3 and 4, then 2 again: once the ripe fruit drops the block returns to its
            // first stage.
            assertEquals(Arrays.asList(plant.getBlock(2), plant.getBlock(3), plant.getBlock(4), plant.getBlock(2)), stages);
            Item fruit = BlockCategories.getVariantItem(BlockCategories.fruit, FruitItem.FruitType.PALM.meta);
            assertFalse(plot.drops().isEmpty());
            // Every drop gathered must be the palm fruit item, not only the first.
            plot.drops().forEach(drop -> assertSame(fruit, drop.func_77973_b()));

            // Turmeric is refused on dirt and planted on farmland.
            BlockPos dirt = plot.at(2, 0, 0), farmland = plot.at(3, 0, 0);
            plot.set(dirt, Blocks.field_150346_d);
            plot.set(farmland, Blocks.field_150458_ak);
            Item turmeric = Item.func_150898_a(BlockRegistry.turmericBlock);
            // FAIL with air left above the dirt shows nothing was planted there.
            assertEquals(ActionResultType.FAIL, plot.use(new ItemStack(turmeric), dirt, Direction.UP));
            assertSame(Blocks.field_150350_a, plot.block(dirt.func_177984_a()));
            // CONSUME on farmland, with the turmeric block now standing above it.
            assertEquals(ActionResultType.CONSUME, plot.use(new ItemStack(turmeric), farmland, Direction.UP));
            assertSame(BlockRegistry.turmericBlock, plot.block(farmland.func_177984_a()));
        }
        finally
        {
            plot.clear();
        }
    }

    @Test
    void boneMealUsedOnACropOrTheSaplingGrowsIt()
    {
        Plot plot = new Plot(0, 0);
        try
        {
            BlockPos crop = plot.at(0, 0, 0), sapling = plot.at(4, 0, 0);
            // Farmland under the crop and grass under the sapling, so each has ground it can stand
            // on.
            plot.set(crop.func_177977_b(), Blocks.field_150458_ak);
            plot.set(crop, BlockRegistry.turmericBlock);
            plot.set(sapling.func_177977_b(), Blocks.field_196658_i);
            plot.set(sapling, BlockRegistry.saplingBlock);
            // One use must succeed and raise the crop's age above 0.
            assertEquals(ActionResultType.SUCCESS, plot.use(new ItemStack(Items.field_196106_bc), crop, Direction.UP));
            assertTrue(plot.world.func_180495_p(crop).func_177229_b(BlockCrops.field_176488_a) > 0);
            // A sapling grows on one use in fourteen.
            for (int i = 0; i < 500 && plot.block(sapling) == BlockRegistry.saplingBlock; i++)
            {
                // Up to 500 uses; at one growth in fourteen the chance that all of them fail is
                // about (13/14)^500, near e^-37.
                plot.use(new ItemStack(Items.field_196106_bc), sapling, Direction.UP);
            }
            assertNotSame(BlockRegistry.saplingBlock, plot.block(sapling));
        }
        finally
        {
            plot.clear();
        }
    }

    @Test
    void ripePalmAndBaobabDropTheirOwnFruit()
    {
        Plot plot = new Plot(0, 64);
        try
        {
            PlantBlock plant = (PlantBlock) BlockRegistry.PLANT;
            BlockPos palm = plot.at(0, 0, 0), baobab = plot.at(3, 0, 0);
            plot.set(palm.func_177984_a(), ((IVariantHolder) ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.PALM.id));
            // PALM_2 and BAOBAB_2 are the variants broken here as ripe fruit, each under leaves of
            // its own kind.
            plot.set(palm, plant.getBlock(PlantBlock.PlantType.PALM_2.metaId));
            plot.set(baobab.func_177984_a(), ((IVariantHolder) ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.BAOBAB.id));
            plot.set(baobab, plant.getBlock(PlantBlock.PlantType.BAOBAB_2.metaId));
            Boot.player.field_71134_c.func_180237_b(palm);
            Boot.player.field_71134_c.func_180237_b(baobab);
            // The drops are compared in breaking order, palm's meta first and baobab's second, and
            // there must be exactly these two.
            assertEquals(Arrays.asList(FruitItem.FruitType.PALM.meta, FruitItem.FruitType.BAOBAB.meta),
                    plot.drops().stream().map(ItemStack::func_77960_j).collect(Collectors.toList()));
        }
        finally
        {
            plot.clear();
        }
    }

    @Test
    void aFoodCropBlockBrokenWithAPickaxeDropsItself()
    {
        Plot plot = new Plot(0, 0);
        try
        {
            Block flour = ((IVariantHolder) BlockRegistry.foodBlock).getBlock(FoodCropBlock.CropType.FLOUR.id);
            BlockPos pos = plot.at(0, 0, 0);
            plot.set(pos, flour);
            // The pickaxe is held for the break; the finally block empties the hand so later tests
            // do not hold it.
            Boot.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(BlockCategories.steelPickaxe));
            Boot.player.field_71134_c.func_180237_b(pos);
            // Exactly one drop, the flour block's own item.
            assertEquals(Arrays.asList(Item.func_150898_a(flour)), plot.drops().stream().map(ItemStack::func_77973_b).collect(Collectors.toList()));
        }
        finally
        {
            Boot.player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
            plot.clear();
        }
    }
}
