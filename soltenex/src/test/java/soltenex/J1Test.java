/*
 * Checks, after one boot, that the mod's content is in the Forge registries under the mod's id,
 * and that its event handler reacts to a loot table load. Most lookups use assertSame, so the
 * registry must hand back the very instance the mod's fields hold; an equal but different object
 * fails. The tile entity type, the kemonobeast entity type and the main biome are checked the same
 * way, while the plasmfox entity type, the strong effect, the savanna and the coral reef are only
 * checked for their class. Every test relies on the boot that runs first.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.LootTables;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J1: the mod loads from SolteNex and its content is in the registries under its names. */
class J1Test
{
    /**
     * JUnit runs this static method once, before any test in the class, so every test sees the
     * registries already filled.
     */
    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    /**
     * The path is also the failure message, so a failed check names the missing entry.
     */
    private static <T extends IForgeRegistryEntry<T>> void assertRegistered(IForgeRegistry<T> registry, T entry, String path)
    {
        assertSame(entry, registry.getValue(new ResourceLocation(SolteNex.MOD_ID, path)), path);
    }

    @Test
    void blocksAndTheirItems()
    {
        // Checks every block in the list against the registry under that block's own name, not
        // only the named blocks below.
        for (Block block : BlockRegistry.allBlocks)
        {
            assertSame(block, ForgeRegistries.BLOCKS.getValue(block.getRegistryName()));
        }
        assertRegistered(ForgeRegistries.BLOCKS, BlockRegistry.deviceBlock, "device");
        // The cast fails the test with an exception if the item under this name is not a block
        // item.
        Item cellien = ForgeRegistries.ITEMS.getValue(new ResourceLocation(SolteNex.MOD_ID, "cellien_block"));
        assertSame(BlockRegistry.cellienBlock, ((ItemBlock) cellien).func_179223_d());
        assertSame(cellien, Item.func_150898_a(BlockRegistry.cellienBlock));
        // A variant of a holder is a block and a block item of its own.
        IVariantHolder leaves = (IVariantHolder) ModBlocks.fruitLeaves;
        // The same id selects both the block and the item, so the pair registered under one name
        // must point to each other.
        int baobab = FruitLeavesBlock.FruitType.BAOBAB.id;
        assertRegistered(ForgeRegistries.BLOCKS, leaves.getBlock(baobab), "fruit_leaves_baobab");
        assertRegistered(ForgeRegistries.ITEMS, leaves.getItem(baobab), "fruit_leaves_baobab");
        assertSame(leaves.getBlock(baobab), ((ItemBlock) leaves.getItem(baobab)).func_179223_d());
    }

    @Test
    void itemsAndVariantItems()
    {
        assertRegistered(ForgeRegistries.ITEMS, BlockCategories.tungstenSword, "tungsten_sword");
        // Metal and food holders stand for their variants; the first food variant has the holder's name.
        for (Item item : new Item[] {BlockCategories.dust, BlockCategories.japariman})
        {
            IVariantHolder holder = (IVariantHolder) item;
            // The loop starts at the holder's first variant index, so indices below it are not
            // checked here; if the first index is not below getVariants, nothing is checked.
            for (int i = holder.getFirstVariantIndex(); i < holder.getVariants(); i++)
            {
                assertSame(holder.getItem(i), ForgeRegistries.ITEMS.getValue(holder.getItem(i).getRegistryName()));
            }
        }
        // Index 0 is looked up directly, whatever the holder's first variant index is.
        assertRegistered(ForgeRegistries.ITEMS, ((IVariantHolder) BlockCategories.japariman).getItem(0), "japariman");
    }

    @Test
    void tileEntityEntityTypesEffectsBiomesAndContainerTypes()
    {
        assertRegistered(ForgeRegistries.TILE_ENTITIES, KemonoBlock.tileEntityType, "device");
        // A tile entity built with no arguments must report the same registered type object.
        assertSame(KemonoBlock.tileEntityType, new KemonoTileEntity().func_200662_C());
        assertRegistered(ForgeRegistries.ENTITIES, NbtHelper.getEntityInfo(KemonoBeast.class).entityType, "kemonobeast");
        assertInstanceOf(CustomEntityType.class, ForgeRegistries.ENTITIES.getValue(new ResourceLocation(SolteNex.MOD_ID, "plasmfoxentity")));
        assertInstanceOf(CustomEffect.class, ForgeRegistries.POTIONS.getValue(new ResourceLocation(SolteNex.MOD_ID, ModEffects.strongEffect.name)));
        assertRegistered(ForgeRegistries.BIOMES, ModBiomes.mainBiome, "jungle");
        assertInstanceOf(SavannaBiome.class, ForgeRegistries.BIOMES.getValue(new ResourceLocation(SolteNex.MOD_ID, "savanna")));
        assertInstanceOf(CoralReefBiome.class, ForgeRegistries.BIOMES.getValue(new ResourceLocation(SolteNex.MOD_ID, "coral_reef")));
        assertRegistered(ForgeRegistries.CONTAINERS, ContainerTypes.PET_CONTAINER, "pet_container");
        assertRegistered(ForgeRegistries.CONTAINERS, ContainerTypes.FRUIT_MENU, "fruit_menu");
    }

    @Test
    void kemonoEventHandlerListensOnTheBus()
    {
        // Once the server has started, the handler adds the mod's pools to the bonus chest.
        LootTable table = new LootTable();
        // The pool name depends on the handler building it from the same item's full name.
        String pool = "loot_" + EntityHelper.getFullName(net.minecraft.item.Items.field_151015_O);
        // Asserting the pool is absent first means the later non-null result can only come from
        // the handler.
        assertNull(table.getPool(pool));
        // Forge's bus delivers the event to listeners before post returns, so the pool can be
        // checked straight after.
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(LootTables.field_186420_b, table));
        assertNotNull(table.getPool(pool));
    }
}
