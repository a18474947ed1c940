/*
 * Creates the mod's items while the class initializes and then fills the Forge ore dictionary with
 * ore names for them, for blocks from BlockRegistry and for some vanilla items and blocks. Each
 * field passes a new item with its registry name through registerItem and keeps the result. Java
 * finishes this static setup before any static method of the class runs, so registerOreDictionary
 * always sees the fields set. Every registration ends in the private registerOre overloads, which
 * call OreDictionary.registerOre. With the variants flag set, those overloads expand a
 * VariantHolder into one stack per metadata value.
 */
package erx.soltenex;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Holds the mod's item instances and registers them, together with some blocks and vanilla
 * entries, in the Forge ore dictionary.
 */
@SuppressWarnings("deprecation")
public final class ItemStackConstants {

    /**
     * Fields are initialized in declaration order, and each holds whatever registerItem returns
     * for its item.
     */
    public static final Item CHOCOLATE = registerItem(new Chocolate().setRegistryName("chocolate"));
    public static final Item WHEAT_FLOUR = registerItem(new ItemWheatFlour().setRegistryName("wheat_flour"));
    public static final Item COOKIE = registerItem(new Cookie().setRegistryName("cookie"));
    public static final Item SEEDS_SPICE = registerItem(new ItemSpiceSeeds().setRegistryName("seeds_spice"));
    public static final Item WOOD_ASH = registerItem(new ItemWoodAsh().setRegistryName("wood_ash"));
    public static final Item fiber = registerItem(new Fiber().setRegistryName("fiber"));
    public static final Item COOKED_ONION = registerItem(new CookedOnionItem().setRegistryName("onion_cooked"));
    public static final Item NIKUMAN = registerItem(new ItemNikuman().setRegistryName("nikuman"));
    public static final Item dust = registerItem(new ItemDust().setRegistryName("dust"));
    public static final Item ingot = registerItem(new ItemIngot().setRegistryName("ingot"));
    public static final Item CLUSTER = registerItem(new ClusterItem().setRegistryName("cluster"));
    public static final Item POWDER = registerItem(new ItemPowder().setRegistryName("powder"));
    public static final Item FRUIT = registerItem(new FruitItem().setRegistryName("fruit"));
    public static final Item material = registerItem(new ItemMaterial().setRegistryName("material"));

    /**
     * One name can hold several stacks and one stack can sit under several names; for example,
     * listAllfruit gets the apple, mango, palm fruit and baobab fruit.
     */
    public static void registerOreDictionary() {
        registerOre("porkBun", NIKUMAN);
        registerOre("meatBun", NIKUMAN);
        registerOre("foodPorkbun", NIKUMAN);
        registerOre("foodMeatbun", NIKUMAN);
        registerOre("listAllbun", NIKUMAN);

        // The third constructor argument is metadata, so values 0, 1 and 2 pick out three separate
        // chocolate stacks, each with a count of 1.
        ItemStack darkChocolate = new ItemStack(CHOCOLATE, 1, 0);
        registerOre("chocolateDark", darkChocolate);
        registerOre("foodChocolateDark", darkChocolate);
        ItemStack whiteChocolate = new ItemStack(CHOCOLATE, 1, 1);
        registerOre("chocolateWhite", whiteChocolate);
        registerOre("foodChocolateWhite", whiteChocolate);
        ItemStack milkChocolate = new ItemStack(CHOCOLATE, 1, 2);
        registerOre("chocolate", milkChocolate);
        registerOre("foodChocolate", milkChocolate);
        // The true flag expands CHOCOLATE if it is a VariantHolder; with three variants, metadata
        // 0, 1 and 2 all join listAllchocolate, and otherwise the whole item is registered.
        registerOre("listAllchocolate", CHOCOLATE, true);

        // A stack built from an item alone has count 1 and metadata 0.
        ItemStack apple = new ItemStack(Items.field_151034_e);
        registerOre("cropApple", apple);
        registerOre("listAllfruit", apple);

        registerOre("wheatFlour", WHEAT_FLOUR);
        registerOre("foodFlour", WHEAT_FLOUR);
        registerOre("dough", WHEAT_FLOUR);

        registerOre("cookie", COOKIE);
        registerOre("foodCookie", COOKIE);

        registerOre("spice", SEEDS_SPICE);

        registerOre("cropRice", toItem(BlockRegistry.RICE));
        registerOre("cropOnion", toItem(BlockRegistry.ONION));
        registerOre("cropOnioncooked", COOKED_ONION);
        registerOre("foodCookedonion", COOKED_ONION);
        // listAllveggie gets two entries, the onion here and the turmeric below.
        registerOre("listAllveggie", toItem(BlockRegistry.ONION));
        registerOre("cropTurmeric", toItem(BlockRegistry.turmericBlock));
        registerOre("listAllveggie", toItem(BlockRegistry.turmericBlock));

        registerOre("cropWheat", toItem(BlockRegistry.WHEAT));
        registerOre("seedWheat", toItem(BlockRegistry.WHEAT));

        registerOre("fiberWood", fiber);
        registerOre("fibreWood", fiber);

        registerOre("ashWood", WOOD_ASH);
        registerOre("dustAsh", WOOD_ASH);

        // Metallurgy Items
        registerOre("dustIron", new ItemStack(dust, 1, 0));
        // Each dust name is bound to one metadata value, 0 to 9, so these numbers must match the
        // metadata the dust item uses for each kind.
        registerOre("dustSteel", new ItemStack(dust, 1, 1));
        registerOre("dustCopper", new ItemStack(dust, 1, 2));
        registerOre("dustTin", new ItemStack(dust, 1, 3));
        registerOre("dustCoal", new ItemStack(dust, 1, 4));
        registerOre("dustTungsten", new ItemStack(dust, 1, 5));
        registerOre("dustTungstenCarbide", new ItemStack(dust, 1, 6));
        registerOre("dustTungstenSteel", new ItemStack(dust, 1, 7));
        registerOre("dustCeramic", new ItemStack(dust, 1, 8));
        registerOre("dustSilicon", new ItemStack(dust, 1, 9));

        // Ingot metadata is numbered on its own, so metadata 0 means steel here even though dust
        // metadata 0 is iron.
        registerOre("ingotSteel", new ItemStack(ingot, 1, 0));
        registerOre("ingotCopper", new ItemStack(ingot, 1, 1));
        registerOre("ingotTin", new ItemStack(ingot, 1, 2));
        registerOre("ingotTungsten", new ItemStack(ingot, 1, 3));
        registerOre("ingotTungstenCarbide", new ItemStack(ingot, 1, 4));
        registerOre("ingotTungstenSteel", new ItemStack(ingot, 1, 5));
        registerOre("ingotSilicon", new ItemStack(ingot, 1, 6));
        // With variants expanded, every oreBlock variant is listed under oreTungsten, and metadata
        // 0 and 1 also get their own names on the next two lines.
        registerOre("oreTungsten", BlockRegistry.oreBlock, true);
        registerOre("oreWolframite", new ItemStack(BlockRegistry.oreBlock, 1, 0));
        registerOre("oreScheelite", new ItemStack(BlockRegistry.oreBlock, 1, 1));

        // Metallurgy Crude Items
        registerOre("clusterWolframite", new ItemStack(CLUSTER, 1, 0));
        registerOre("clusterScheelite", new ItemStack(CLUSTER, 1, 1));

        // Trees
        registerOre("treeSapling", BlockRegistry.saplingBlock, true);
        // As with the sapling, each variant of the log and leaves blocks is registered separately
        // if the block is a VariantHolder; otherwise the whole block is.
        registerOre("logWood", BlockRegistry.logBlock, true);
        registerOre("treeLeaves", BlockRegistry.leavesBlock, true);

        // Each fruit variant gets its own name and is also added to listAllfruit.
        ItemStack mango = new ItemStack(FRUIT, 1, 0);
        registerOre("fruitMango", mango);
        registerOre("listAllfruit", mango);
        ItemStack palmFruit = new ItemStack(FRUIT, 1, 1);
        registerOre("fruitPalm", palmFruit);
        registerOre("listAllfruit", palmFruit);
        ItemStack baobabFruit = new ItemStack(FRUIT, 1, 2);
        registerOre("fruitBaobab", baobabFruit);
        registerOre("listAllfruit", baobabFruit);

        // Fuels
        ItemStack coke = new ItemStack(material, 1, 0);
        // The coke stack is listed under two fuel names, and blockCoke uses metadata 0 of a
        // different object, the material block.
        registerOre("fuelCoke", coke);
        registerOre("coalCoke", coke);
        registerOre("blockCoke", new ItemStack(BlockRegistry.materialBlock, 1, 0));

        // A stack built from an item alone has metadata 0, so no other POWDER metadata is listed
        // as dyeBlack.
        registerOre("dyeBlack", new ItemStack(POWDER));

        // Water and lava
        ItemStack water = new ItemStack(Blocks.field_150355_j);
        registerOre("water", water);
        registerOre("bucketWater", water);
        ItemStack lava = new ItemStack(Blocks.field_150353_l);
        registerOre("lava", lava);
        registerOre("lavaWater", lava);

        // Fire and portals
        registerOre("fire", new ItemStack(Blocks.field_150480_ab));
        // portal holds two stacks, this one and endPortal, which is also listed as portalEnd.
        registerOre("portal", new ItemStack(Blocks.field_150427_aO));
        ItemStack endPortal = new ItemStack(Blocks.field_150384_bq);
        registerOre("portal", endPortal);
        registerOre("portalEnd", endPortal);
    }

    /**
     * Registers the given stack as it is, with its own metadata, and never expands variants.
     */
    private static void registerOre(String ore, ItemStack stack) {
        OreDictionary.registerOre(ore, stack);
    }

    private static void registerOre(String ore, Item item) {
        // Without the flag, the Item itself is passed to OreDictionary.registerOre.
        registerOre(ore, item, false);
    }

    // With variants set, each metadata variant of a VariantHolder is registered separately.
    private static void registerOre(String ore, Item item, boolean variants) {
        // Both conditions must hold; a true flag on an item that is not a VariantHolder falls back
        // to registering the whole item.
        if (variants && item instanceof VariantHolder) {
            VariantHolder holder = (VariantHolder) item;
            for (int i = 0; i < holder.getVariants(); i++) {
                // Metadata runs from 0 to getVariants() minus 1, so a count of 0 or less registers
                // nothing at all.
                OreDictionary.registerOre(ore, new ItemStack(item, 1, i));
            }
        } else {
            OreDictionary.registerOre(ore, item);
        }
    }

    private static void registerOre(String ore, Block block) {
        registerOre(ore, block, false);
    }

    /**
     * Works the same way as the Item overload, building the per-variant stacks from the block
     * instead.
     */
    private static void registerOre(String ore, Block block, boolean variants) {
        if (variants && block instanceof VariantHolder) {
            VariantHolder holder = (VariantHolder) block;
            for (int i = 0; i < holder.getVariants(); i++) {
                OreDictionary.registerOre(ore, new ItemStack(block, 1, i));
            }
        } else {
            OreDictionary.registerOre(ore, block);
        }
    }
}
