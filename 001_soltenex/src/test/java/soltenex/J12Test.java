package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

/** J12: a plant grows by stage on random ticks and drops its fruit; a crop is planted on farmland only. */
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
            plot.set(pos.func_177984_a(), ((IVariantHolder) ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.PALM.id));
            plot.set(pos, plant.getBlock(PlantBlock.PlantType.PALM.metaId));
            // Hanging from its leaves, the palm fruit passes its stages, drops its fruit and starts again.
            List<Block> stages = new ArrayList<>(Arrays.asList(plot.block(pos)));
            for (int i = 0; i < 5000 && plot.drops().isEmpty(); i++)
            {
                plot.randomTick(pos);
                if (plot.block(pos) != stages.get(stages.size() - 1))
                {
                    stages.add(plot.block(pos));
                }
            }
            assertEquals(Arrays.asList(plant.getBlock(2), plant.getBlock(3), plant.getBlock(4), plant.getBlock(2)), stages);
            Item fruit = BlockCategories.getVariantItem(BlockCategories.fruit, FruitItem.FruitType.PALM.meta);
            assertFalse(plot.drops().isEmpty());
            plot.drops().forEach(drop -> assertSame(fruit, drop.func_77973_b()));

            // Turmeric is refused on dirt and planted on farmland.
            BlockPos dirt = plot.at(2, 0, 0), farmland = plot.at(3, 0, 0);
            plot.set(dirt, Blocks.field_150346_d);
            plot.set(farmland, Blocks.field_150458_ak);
            Item turmeric = Item.func_150898_a(BlockRegistry.turmericBlock);
            assertEquals(ActionResultType.FAIL, plot.use(new ItemStack(turmeric), dirt, Direction.UP));
            assertSame(Blocks.field_150350_a, plot.block(dirt.func_177984_a()));
            assertEquals(ActionResultType.CONSUME, plot.use(new ItemStack(turmeric), farmland, Direction.UP));
            assertSame(BlockRegistry.turmericBlock, plot.block(farmland.func_177984_a()));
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
            plot.set(palm, plant.getBlock(PlantBlock.PlantType.PALM_2.metaId));
            plot.set(baobab.func_177984_a(), ((IVariantHolder) ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.BAOBAB.id));
            plot.set(baobab, plant.getBlock(PlantBlock.PlantType.BAOBAB_2.metaId));
            Boot.player.field_71134_c.func_180237_b(palm);
            Boot.player.field_71134_c.func_180237_b(baobab);
            assertEquals(Arrays.asList(FruitItem.FruitType.PALM.meta, FruitItem.FruitType.BAOBAB.meta),
                    plot.drops().stream().map(ItemStack::func_77960_j).collect(Collectors.toList()));
        }
        finally
        {
            plot.clear();
        }
    }
}
