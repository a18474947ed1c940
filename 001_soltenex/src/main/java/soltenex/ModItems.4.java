package soltenex;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.NonNullList;

/**
 * Holds this mod's item instances and registers its grind and smelt recipes.
 */
public final class ModItems {

    /**
     * Shared empty stack, used throughout to mean "no input" or "no output".
     */
    public static final ItemStack EMPTY = ItemStack.field_190927_a;

    /**
     * The items are created and registered when the class is first loaded, in declaration order.
     */
    public static final Item wheatFlour = registerItem((Item) new ItemWheatFlour().setRegistryName("wheat_flour"));
    public static final Item muscovado = registerItem((Item) new ItemMuscovado().setRegistryName("muscovado"));
    public static final Item whiteRice = registerItem((Item) new ItemWhiteRice().setRegistryName("white_rice"));
    /**
     * The only item registered through the overload taking a boolean flag.
     */
    public static final Item sandstarFragment = registerItem(true, (Item) new SandstarFragmentItem().setRegistryName("sandstar_fragment"));
    public static final Item dust = registerItem((Item) new ItemDust().setRegistryName("dust"));
    public static final Item ingot = registerItem((Item) new ItemIngot().setRegistryName("ingot"));
    public static final Item powder = registerItem((Item) new ItemPowder().setRegistryName("powder"));
    public static final Item material = registerItem((Item) new ItemMaterial().setRegistryName("material"));

    /**
     * Registers every grind and smelt recipe in a fixed order. Later recipes reuse stacks built
     * earlier and read furnace results that earlier steps may depend on, so moving blocks around
     * can change which inputs get recipes.
     */
    public static void registerRecipes() {
        // Resolve the slag by-product for the furnace-derived recipes below
        NonNullList<ItemStack> slagMatches = ModItems.findOres("slag");
        // "slag" takes priority, and "itemSlag" is only consulted when no "slag" entry exists.
        if (slagMatches.isEmpty()) {
            slagMatches = ModItems.findOres("itemSlag");
        }
        ItemStack slagItem;
        if (!slagMatches.isEmpty()) {
            // When several slag entries exist, the last one registered is used. With exactly one
            // entry, index 0 is used.
            slagItem = slagMatches.get(slagMatches.size() > 1 ? slagMatches.size() - 1 : 0).func_77946_l();
            // The slag by-product is always one item, whatever count the ore dictionary entry
            // carries.
            slagItem.func_190920_e(1);
        } else {
            // EMPTY stands for "no slag". Callers below pass it through as an empty by-product
            // slot.
            slagItem = ModItems.EMPTY;
        }
        // These steps run before the block variants are loaded. Their order relative to the
        // variant loop is kept.
        collectDoorBlocks();
        collectLadderBlocks();
        collectGroundBlocks();
        collectSoilBlocks();
        registerMiscRecipes();
        // Load the block variants whose furnace results get doubled below
        BlockRegistry.loadBlockVariants();
        // Each variant's furnace result is doubled, capped at the output's max stack size.
        // Variants whose doubled count is not above one get no recipe.
        if (!BlockRegistry.blockVariants.isEmpty()) {
            for (BlockRegistry.BlockVariant variant : BlockRegistry.blockVariants) {
                Block blockRef = variant.getPrimaryBlock();
                Item itemRef = Item.func_150898_a(blockRef);
                int storedMeta = variant.getMetadata();
                // A negative stored metadata acts as a wildcard: every sub-item of the block's
                // item is tried on its own.
                if (storedMeta < 0) {
                    // Wildcard meta — iterate all sub-items
                    for (ItemStack sub : ModItems.getSubItems(itemRef)) {
                        ItemStack smeltOutput = FurnaceRecipes.func_77602_a().func_151395_a(sub);
                        if (!smeltOutput.func_190926_b()) {
                            // Doubling example: a furnace output of 1 becomes 2, one of 32 becomes
                            // 64, and one of 40 becomes 80, which line 56 caps at 64.
                            int xp = smeltOutput.func_190916_E() * 2;
                            // The cap keeps the recipe output within one stack. An output whose
                            // max stack size is 1 is capped back to 1, and line 59 then drops it.
                            if (xp > smeltOutput.func_77976_d()) {
                                xp = smeltOutput.func_77976_d();
                            }
                            // Skips results that ended at one item after capping, so unstackable
                            // furnace outputs never get a doubled recipe.
                            if (xp > 1) {
                                // The furnace result is copied before its count is changed, so the
                                // furnace table's own stack keeps its count.
                                ItemStack xpOutput = smeltOutput.func_77946_l();
                                xpOutput.func_190920_e(xp);
                                // Flagged variants also yield the slag by-product. When no slag is
                                // in the ore dictionary, slagItem is EMPTY and no by-product is
                                // added.
                                OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, sub, ModItems.EMPTY, xpOutput, variant.isFlagged() ? slagItem : ModItems.EMPTY);
                            }
                        }
                    }
                } else {
                    // Fixed meta — single sub-item
                    ItemStack fixedStack = new ItemStack(blockRef, 1, storedMeta);
                    // Same doubling and capping as the wildcard branch, applied to the single
                    // stack built from the stored metadata.
                    ItemStack smeltOutput = FurnaceRecipes.func_77602_a().func_151395_a(fixedStack);
                    if (!smeltOutput.func_190926_b()) {
                        int xp = smeltOutput.func_190916_E() * 2;
                        if (xp > smeltOutput.func_77976_d()) {
                            xp = smeltOutput.func_77976_d();
                        }
                        if (xp > 1) {
                            ItemStack xpOutput = smeltOutput.func_77946_l();
                            xpOutput.func_190920_e(xp);
                            OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, fixedStack, ModItems.EMPTY, xpOutput, variant.isFlagged() ? slagItem : ModItems.EMPTY);
                        }
                    }
                }
            }
        }
        // Add wood/plant grind recipes from ore dictionary
        NonNullList<ItemStack> woodDustList = ModItems.findOres("dustWood");
        if (!woodDustList.isEmpty()) {
            // Only the first "dustWood" entry is used. Each log grinds to four of it.
            ItemStack woodDustRef = woodDustList.get(0).func_77946_l();
            woodDustRef.func_190920_e(4);
            ModItems.addOreRecipe("logWood", OreRecipeBuilder.RecipeType.GRIND, woodDustRef);
        }
        NonNullList<ItemStack> plantDustList = ModItems.findOres("dustPlant");
        if (!plantDustList.isEmpty()) {
            ItemStack plantDustRef = plantDustList.get(0).func_77946_l();
            // All three plant tags share one stack of plant dust at the count it has in the ore
            // dictionary.
            ModItems.addOreRecipe("treeSapling", OreRecipeBuilder.RecipeType.GRIND, plantDustRef);
            ModItems.addOreRecipe("treeLeaves", OreRecipeBuilder.RecipeType.GRIND, plantDustRef);
            ModItems.addOreRecipe("blockTallgrass", OreRecipeBuilder.RecipeType.GRIND, plantDustRef);
        }
        // Charcoal from smelting wood logs
        ItemStack charcoalTemplate = new ItemStack(Items.field_151044_h, 2, 1);
        // Every "logWood" entry gets its own smelt recipe. An empty list adds nothing.
        NonNullList<ItemStack> logDustList = ModItems.findOres("logWood");
        if (!logDustList.isEmpty()) {
            for (ItemStack logStack : logDustList) {
                // The log is copied per recipe, while all of them share the same charcoal output
                // stack of two.
                OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, logStack.func_77946_l(), charcoalTemplate);
            }
        }
        // Stone/cobblestone grinding
        ItemStack stoneGrindOutput = new ItemStack(Blocks.field_150347_e);
        ModItems.addOreRecipe("stone", OreRecipeBuilder.RecipeType.GRIND, stoneGrindOutput);
        ItemStack sandOutput = new ItemStack(Blocks.field_150351_n);
        ModItems.addOreRecipe("cobblestone", OreRecipeBuilder.RecipeType.GRIND, sandOutput);
        // Cobblestone grinds to the same output stack as the "cobblestone" tag, so both paths give
        // equal results.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150347_e), sandOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150341_Y), sandOutput);
        // This longer overload takes a second input, main output, secondary output, a third output
        // and a trailing string. EMPTY and "" leave those slots unused.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, sandOutput, ModItems.EMPTY, new ItemStack(Blocks.field_150354_m), new ItemStack(Items.field_151145_ak), ModItems.EMPTY, "");
        // Grass/mycelium/dirt variant grinding
        ItemStack dirtOutput = new ItemStack(Blocks.field_150346_d);
        // Grinding this block gives dirt plus a secondary output of metadata 1.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150349_c), ModItems.EMPTY, dirtOutput, new ItemStack(Blocks.field_150329_H, 1, 1), ModItems.EMPTY, "");
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150391_bh), dirtOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150346_d, 1, 1), dirtOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150346_d, 1, 2), dirtOutput);
        // String recipes
        ItemStack stringOutput = new ItemStack(Items.field_151007_F, 4);
        // All sixteen metadata values of this block share one output stack of four.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 0), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 1), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 2), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 3), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 4), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 5), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 6), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 7), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 8), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 9), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 10), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 11), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 12), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 13), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 14), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 15), stringOutput);
        // This block grinds to nine of the string item, more than the four from lines 122 to 137.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150321_G), new ItemStack(Items.field_151007_F, 9));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150336_V), new ItemStack(Items.field_151118_aC, 4));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150333_U, 1, 4), new ItemStack(Items.field_151118_aC, 2));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150389_bf), new ItemStack(Items.field_151118_aC, 6));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_180397_cI), new ItemStack(Items.field_179562_cC, 4));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_180397_cI, 1, 1), new ItemStack(Items.field_179562_cC, 9));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_180397_cI, 1, 2), new ItemStack(Items.field_179562_cC, 8));
        // Glowstone, bone, blaze rod and magma grinding
        ItemStack nuggetOutput = new ItemStack(Items.field_151114_aO, 4);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150426_aN), nuggetOutput);
        // Metadata 15 of the dye item, six per input.
        ItemStack boneDustOutput = new ItemStack(Items.field_151100_aR, 6, 15);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151103_aS), boneDustOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151072_bj), new ItemStack(Items.field_151065_br, 4));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_189877_df), new ItemStack(Items.field_151065_br));
        // Clay ball grinding from dirt types
        ItemStack clayBallOutput = new ItemStack(Items.field_151119_aD, 2);
        // The "dirt" tag and the plain dirt block share one output stack of two.
        ModItems.addOreRecipe("dirt", OreRecipeBuilder.RecipeType.GRIND, clayBallOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150346_d), clayBallOutput);
        // Terracotta/clay block grinding
        ItemStack terracottaClayOutput = new ItemStack(Items.field_151119_aD, 4);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150435_aG), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150405_ch), terracottaClayOutput);
        // All sixteen metadata values share the four-item clay output.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 0), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 1), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 2), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 3), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 4), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 5), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 6), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 7), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 8), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 9), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 10), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 11), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 12), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 13), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 14), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 15), terracottaClayOutput);
        // Generic powder from ink sac
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151100_aR), new ItemStack(ModItems.powder, 2));
        // Powder from crops
        ItemStack potatoPowder = new ItemStack(ModItems.powder, 2, 1);
        ModItems.addOreRecipe("cropPotato", OreRecipeBuilder.RecipeType.GRIND, potatoPowder);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151174_bG), potatoPowder);
        ItemStack onionPowder = new ItemStack(ModItems.powder, 1, 1);
        // These two inputs give one powder each, half the two given by the other crops.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151168_bH), onionPowder);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151170_bI), onionPowder);
        ItemStack carrotPowder = new ItemStack(ModItems.powder, 2, 2);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151172_bF), carrotPowder);
        ModItems.addOreRecipe("cropCarrot", OreRecipeBuilder.RecipeType.GRIND, carrotPowder);
        ItemStack cocoaPowder = new ItemStack(ModItems.powder, 2, 3);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151100_aR, 1, 3), cocoaPowder);
        ModItems.addOreRecipe("cropCocoa", OreRecipeBuilder.RecipeType.GRIND, cocoaPowder);
        // Ore dictionary powder recipes
        ModItems.addOreRecipe("cropOnion", OreRecipeBuilder.RecipeType.GRIND, new ItemStack(ModItems.powder, 2, 4));
        // The cooked form gives one powder, half of the raw form's two.
        ModItems.addOreRecipe("cropOnioncooked", OreRecipeBuilder.RecipeType.GRIND, new ItemStack(ModItems.powder, 1, 4));
        ModItems.addOreRecipe("cropTurmeric", OreRecipeBuilder.RecipeType.GRIND, new ItemStack(ModItems.powder, 2, 5));
        // Sugar recipes
        ItemStack sugarOutput = new ItemStack(Items.field_151102_aT, 4);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151120_aE), sugarOutput);
        ModItems.addOreRecipe("sugarcane", OreRecipeBuilder.RecipeType.GRIND, sugarOutput);
        // Wheat flour recipes
        ItemStack wheatFlourOutput = new ItemStack(ModItems.wheatFlour, 2);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151015_O), wheatFlourOutput);
        ModItems.addOreRecipe("cropWheat", OreRecipeBuilder.RecipeType.GRIND, wheatFlourOutput);
        // This block grinds to four flour, twice the two given by a single wheat item.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(ModItems.toItem(BlockRegistry.WHEAT)), new ItemStack(ModItems.wheatFlour, 4));
        // White rice recipes
        ItemStack whiteRiceOutput = new ItemStack(ModItems.whiteRice, 4);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(ModItems.toItem(BlockRegistry.RICE)), whiteRiceOutput);
        ModItems.addOreRecipe("cropRice", OreRecipeBuilder.RecipeType.GRIND, whiteRiceOutput);
        // === Dye/Pigment grinding recipes ===
        ItemStack inkStack = new ItemStack(Items.field_151100_aR, 2, 1);
        // This grind gives the dye stack plus one sugar as a secondary output.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_185164_cV), ModItems.EMPTY, inkStack, new ItemStack(Items.field_151102_aT), ModItems.EMPTY, "");
        ItemStack dyeGrind1;
        // Metadata 0 and 4 of this block share the two-item dye stack with the input at line 210.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O), inkStack);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O, 1, 4), inkStack);
        // The dyeGrind variables are reassigned more than once. Each recipe gets the stack built
        // in its own call.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150398_cm, 1, 4), dyeGrind1 = new ItemStack(Items.field_151100_aR, 4, 1));
        ItemStack dyeGrind2;
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150434_aF), dyeGrind2 = new ItemStack(Items.field_151100_aR, 2, 2));
        ItemStack dyeGrind3;
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O, 1, 3), dyeGrind3 = new ItemStack(Items.field_151100_aR, 2, 7));
        // Metadata 3, 6 and 8 share the same two-item stack of dye metadata 7.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O, 1, 6), dyeGrind3);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O, 1, 8), dyeGrind3);
        ItemStack dyeGrind4;
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O, 1, 7), dyeGrind4 = new ItemStack(Items.field_151100_aR, 2, 9));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150398_cm, 1, 5), dyeGrind1 = new ItemStack(Items.field_151100_aR, 4, 9));
        ItemStack dyeGrind5;
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150327_N), dyeGrind5 = new ItemStack(Items.field_151100_aR, 2, 11));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150398_cm), dyeGrind1 = new ItemStack(Items.field_151100_aR, 4, 11));
        ItemStack dyeGrind6;
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O, 1, 1), dyeGrind6 = new ItemStack(Items.field_151100_aR, 2, 12));
        ItemStack dyeGrind7;
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O, 1, 2), dyeGrind7 = new ItemStack(Items.field_151100_aR, 2, 13));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150398_cm, 1, 1), dyeGrind1 = new ItemStack(Items.field_151100_aR, 4, 13));
        ItemStack dyeGrind8 = new ItemStack(Items.field_151100_aR, 2, 14);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O, 1, 5), dyeGrind8);
        // === Muscovado ===
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151120_aE), new ItemStack(ModItems.muscovado, 2));
        // === Tungsten + coal recipes ===
        ModItems.addOreRecipe("ingotTungsten", OreRecipeBuilder.RecipeType.SMELT, "dustCoal", dyeGrind8);
        // Coal is metadata 0 and charcoal metadata 1 of the same item. Both act as second inputs
        // below.
        ItemStack tungstenIngot = new ItemStack(ModItems.ingot, 1, 4);
        ItemStack coalForSmelt = new ItemStack(Items.field_151044_h);
        ItemStack charcoalForSmelt = new ItemStack(Items.field_151044_h, 1, 1);
        ModItems.addOreRecipe("ingotTungsten", OreRecipeBuilder.RecipeType.SMELT, "dustCoal", tungstenIngot);
        ModItems.addOreRecipe("dustTungsten", OreRecipeBuilder.RecipeType.SMELT, "dustCoal", tungstenIngot);
        // Same with coal and charcoal items
        ModItems.addOreRecipe("ingotTungsten", coalForSmelt, OreRecipeBuilder.RecipeType.SMELT, tungstenIngot);
        ModItems.addOreRecipe("ingotTungsten", charcoalForSmelt, OreRecipeBuilder.RecipeType.SMELT, tungstenIngot);
        ModItems.addOreRecipe("dustTungsten", coalForSmelt, OreRecipeBuilder.RecipeType.SMELT, tungstenIngot);
        ModItems.addOreRecipe("dustTungsten", charcoalForSmelt, OreRecipeBuilder.RecipeType.SMELT, tungstenIngot);
        // === Steel recipes (iron + coal) ===
        ItemStack steelFromSmelt = new ItemStack(ModItems.ingot);
        // Steel dust smelts on its own. Iron needs coal as a second input to give the same output.
        ModItems.addOreRecipe("dustSteel", OreRecipeBuilder.RecipeType.SMELT, steelFromSmelt);
        ModItems.addOreRecipe("ingotIron", OreRecipeBuilder.RecipeType.SMELT, "dustCoal", steelFromSmelt);
        ModItems.addOreRecipe("dustIron", OreRecipeBuilder.RecipeType.SMELT, "dustCoal", steelFromSmelt);
        // Same with coal and charcoal items
        ModItems.addOreRecipe("dustIron", coalForSmelt, OreRecipeBuilder.RecipeType.SMELT, steelFromSmelt);
        ModItems.addOreRecipe("ingotIron", charcoalForSmelt, OreRecipeBuilder.RecipeType.SMELT, steelFromSmelt);
        ModItems.addOreRecipe("ingotIron", coalForSmelt, OreRecipeBuilder.RecipeType.SMELT, steelFromSmelt);
        ModItems.addOreRecipe("dustIron", charcoalForSmelt, OreRecipeBuilder.RecipeType.SMELT, steelFromSmelt);
        // === Smelting recipes ===
        // Resolve the slag by-product again for the ore smelting below
        slagMatches = ModItems.findOres("slag");
        if (slagMatches.isEmpty()) {
            slagMatches = ModItems.findOres("itemSlag");
        }
        if (!slagMatches.isEmpty()) {
            slagItem = slagMatches.get(slagMatches.size() > 1 ? slagMatches.size() - 1 : 0).func_77946_l();
            slagItem.func_190920_e(1);
        } else {
            slagItem = ModItems.EMPTY;
        }
        // Ore smelting with slag as by-product
        ItemStack copperOreSmelt = new ItemStack(ModItems.ingot, 2, 1);
        // Ore smelting gives two ingots plus slag. The trailing ore name is passed as an extra
        // argument with the same name as the ingot.
        ModItems.addOreRecipe("oreCopper", OreRecipeBuilder.RecipeType.SMELT, copperOreSmelt, slagItem, "ingotCopper");
        // Dust and raw material give one ingot with no by-product, half the output of the ore.
        ModItems.addOreRecipe("dustCopper", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 1, 1));
        ModItems.addOreRecipe("rawMaterialCopper", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 1, 1));
        ItemStack tinOreSmelt = new ItemStack(ModItems.ingot, 2, 2);
        ModItems.addOreRecipe("oreTin", OreRecipeBuilder.RecipeType.SMELT, tinOreSmelt, slagItem, "ingotTin");
        ModItems.addOreRecipe("dustTin", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 1, 2));
        ModItems.addOreRecipe("rawMaterialTin", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 1, 2));
        ItemStack tungstenOreSmelt = new ItemStack(ModItems.ingot, 2, 3);
        ModItems.addOreRecipe("oreTungsten", OreRecipeBuilder.RecipeType.SMELT, tungstenOreSmelt, slagItem, "ingotTungsten");
        ModItems.addOreRecipe("dustTungsten", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 1, 3));
        ModItems.addOreRecipe("rawMaterialTungsten", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 1, 3));
        // Wolframite → tungsten ingots + dust
        ModItems.addOreRecipe("oreWolframite", OreRecipeBuilder.RecipeType.SMELT, tungstenOreSmelt, new ItemStack(ModItems.dust, 1, 2), slagItem, "ingotTungsten");
        // Scheelite → tungsten ingots + dust
        ModItems.addOreRecipe("oreScheelite", OreRecipeBuilder.RecipeType.SMELT, tungstenOreSmelt, new ItemStack(ModItems.dust, 1, 3), slagItem, "ingotTungsten");
        ItemStack siliconOreSmelt = new ItemStack(ModItems.ingot, 2, 6);
        ModItems.addOreRecipe("oreSilicon", OreRecipeBuilder.RecipeType.SMELT, siliconOreSmelt, slagItem, "ingotSilicon");
        ModItems.addOreRecipe("dustSilicon", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 1, 6));
        ModItems.addOreRecipe("rawMaterialSilicon", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 1, 6));
        // Bricks from dust and clay
        ItemStack sandBricks = new ItemStack(BlockRegistry.BRICK, 1, 8);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.dust, 1, 8), sandBricks);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Blocks.field_150435_aG), sandBricks);
        ItemStack dirtOreSmelt = new ItemStack(Blocks.field_150346_d);
        // Dirt with a second input gives eight bricks of metadata 0, more than the single brick
        // from line 293.
        ItemStack clayBricks = new ItemStack(BlockRegistry.BRICK, 8, 0);
        // Dirt mixed with slag or plant matter gives bricks
        if (!slagItem.func_190926_b()) {
            OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, dirtOreSmelt, slagItem, clayBricks, ModItems.EMPTY);
        }
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, dirtOreSmelt, new ItemStack(Blocks.field_150395_bd), clayBricks, ModItems.EMPTY);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, dirtOreSmelt, new ItemStack(Blocks.field_150329_H, 1, 1), clayBricks, ModItems.EMPTY);
        // Every wheat and rice entry is copied per recipe, and all of these recipes share the same
        // brick output stack.
        for (ItemStack wheatOreStack : ModItems.findOres("cropWheat")) {
            OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, dirtOreSmelt, wheatOreStack.func_77946_l(), clayBricks, ModItems.EMPTY);
        }
        for (ItemStack riceOreStack : ModItems.findOres("cropRice")) {
            OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, dirtOreSmelt, riceOreStack.func_77946_l(), clayBricks, ModItems.EMPTY);
        }
        // Vanilla ore smelting
        ModItems.addOreRecipe("oreIron", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151042_j, 2), slagItem, "ingotIron");
        ModItems.addOreRecipe("oreGold", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151043_k, 2), slagItem, "ingotGold");
        ModItems.addOreRecipe("oreLapis", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151100_aR, 8, 4), slagItem, "gemLapis");
        ModItems.addOreRecipe("oreDiamond", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151045_i, 2), slagItem, "gemDiamond");
        ModItems.addOreRecipe("oreRedstone", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151137_ax, 8), slagItem, "dustRedstone");
        ModItems.addOreRecipe("oreEmerald", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151166_bC, 2), slagItem, "gemEmerald");
        ModItems.addOreRecipe("oreQuartz", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151128_bU, 4), slagItem, "gemQuartz");
        // Coal ore smelts to four coal with slag and has no trailing ore name, unlike the other
        // ores.
        ModItems.addOreRecipe("oreCoal", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151044_h, 4), slagItem);
        // === Material made from coal, used as second input for ore smelting ===
        ItemStack uiltozatTemplate = new ItemStack(ModItems.material, 1, 0);
        // Four coal dust or coal, or eight charcoal, give one material
        for (ItemStack coalDust : ModItems.findOres("dustCoal")) {
            // Each coal dust entry is copied before its count is set to four, so the ore
            // dictionary's own stacks keep their counts.
            ItemStack coalDustCopy = coalDust.func_77946_l();
            coalDustCopy.func_190920_e(4);
            OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, coalDustCopy, uiltozatTemplate);
        }
        // Four of this mod's dust with metadata 4 also give one material, alongside the coal dust
        // entries.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.dust, 4, 4), uiltozatTemplate);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151044_h, 4, 0), uiltozatTemplate);
        // Charcoal is metadata 1 of the coal item and costs eight per material, twice the four
        // needed with coal.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151044_h, 8, 1), uiltozatTemplate);
        // Iron ore + material → iron ingots + slag
        ModItems.addOreRecipe("oreIron", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151042_j, 3), slagItem);
        // Gold ore also gives silver dust when it exists
        NonNullList<ItemStack> silverDoveOres = ModItems.findOres("dustSilver");
        // Gold with material also yields one silver dust, but only when "dustSilver" exists.
        // Otherwise the recipe has no extra output.
        if (!silverDoveOres.isEmpty()) {
            // The first silver dust entry is used and forced to a count of one.
            ItemStack dove = silverDoveOres.get(0).func_77946_l();
            dove.func_190920_e(1);
            ModItems.addOreRecipe("oreGold", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151043_k, 3), slagItem, dove);
        } else {
            ModItems.addOreRecipe("oreGold", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151043_k, 3), slagItem);
        }
        ModItems.addOreRecipe("oreCopper", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 3, 1), slagItem);
        ModItems.addOreRecipe("oreTin", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 3, 2), slagItem);
        ModItems.addOreRecipe("oreTungsten", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 3, 3), slagItem);
        // Other metals (only if exist in ore dictionary)
        NonNullList<ItemStack> silverIngotList = ModItems.findOres("ingotSilver");
        // Each of these optional metals gets a recipe only when its ingot is in the ore
        // dictionary. The first ingot entry is used, set to three.
        if (!silverIngotList.isEmpty()) {
            ItemStack silverIngot = silverIngotList.get(0).func_77946_l();
            silverIngot.func_190920_e(3);
            ModItems.addOreRecipe("oreSilver", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, silverIngot, slagItem);
        }
        NonNullList<ItemStack> iridiumIngotList = ModItems.findOres("ingotIridium");
        if (!iridiumIngotList.isEmpty()) {
            ItemStack iridiumIngot = iridiumIngotList.get(0).func_77946_l();
            iridiumIngot.func_190920_e(3);
            ModItems.addOreRecipe("oreIridium", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, iridiumIngot, slagItem);
        }
        NonNullList<ItemStack> osmiumIngotList = ModItems.findOres("ingotOsmium");
        if (!osmiumIngotList.isEmpty()) {
            ItemStack osmiumIngot = osmiumIngotList.get(0).func_77946_l();
            osmiumIngot.func_190920_e(3);
            ModItems.addOreRecipe("oreOsmium", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, osmiumIngot, slagItem);
        }
        NonNullList<ItemStack> leadIngotList = ModItems.findOres("ingotLead");
        if (!leadIngotList.isEmpty()) {
            ItemStack leadIngot = leadIngotList.get(0).func_77946_l();
            leadIngot.func_190920_e(3);
            ModItems.addOreRecipe("oreLead", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, leadIngot, slagItem);
        }
        NonNullList<ItemStack> bismuthIngotList = ModItems.findOres("ingotBismuth");
        if (!bismuthIngotList.isEmpty()) {
            ItemStack bismuthIngot = bismuthIngotList.get(0).func_77946_l();
            bismuthIngot.func_190920_e(3);
            ModItems.addOreRecipe("oreBismuth", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, bismuthIngot, slagItem);
        }
        NonNullList<ItemStack> nickelIngotList = ModItems.findOres("ingotNickel");
        if (!nickelIngotList.isEmpty()) {
            ItemStack nickelIngot = nickelIngotList.get(0).func_77946_l();
            nickelIngot.func_190920_e(3);
            // Same pattern as the other optional metals: an ore recipe only if the ingot exists,
            // three ingots out.
            ModItems.addOreRecipe("oreNickel", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, nickelIngot, slagItem);
        }
        NonNullList<ItemStack> zincIngotList = ModItems.findOres("ingotZinc");
        if (!zincIngotList.isEmpty()) {
            ItemStack zincIngot = zincIngotList.get(0).func_77946_l();
            zincIngot.func_190920_e(3);
            ModItems.addOreRecipe("oreZinc", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, zincIngot, slagItem);
        }
        // Sandstar fragments
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, new ItemStack(BlockRegistry.SANDSTAR_BLOCK), new ItemStack(ModItems.sandstarFragment, 2));
    }
}
