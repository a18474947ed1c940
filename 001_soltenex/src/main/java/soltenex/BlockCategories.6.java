package soltenex;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipeType;

/**
 * Static helper that registers every grind and smelt recipe in one pass; it holds no state of its
 * own beyond the shared item constants.
 */
public final class BlockCategories {

    public static final ItemStack EMPTY;

    public static final Item wheatGrindItem;
    public static final Item caneSmeltItem;
    public static final Item flowerA;

    public static final Item compoundIngot;
    public static final Item dust;
    public static final Item ingot;
    public static final Item blackDyeItem;
    public static final Item material;

    /**
     * Registers all recipes in order: slag lookup, block setup, doubled block smelting, then fixed
     * and tag-driven grind and smelt entries. Tags that resolve to no stacks add nothing, so the
     * method can run with any set of tags present.
     */
    public static void registerRecipes() {
        //炉渣：取列表中最后一个
        List<ItemStack> definedStacks = getStacksByTagName("slag");
        // Falls back to the plural tag only when the singular one yields nothing, so the singular
        // tag wins whenever both exist.
        if (definedStacks.isEmpty()) { definedStacks = getStacksByTagName("slags"); }
        final ItemStack slag;
        if (!definedStacks.isEmpty()) {
            final int size = definedStacks.size();
            // With one stack the index is 0, and with several it is the last one; for a list of 3
            // that is index 2. The size > 1 test only guards the single-element case, since size -
            // 1 is 0 there anyway.
            slag = definedStacks.get(size > 1 ? size - 1 : 0).func_77946_l();
            // The byproduct is forced to a count of 1 whatever count the tag stack carried.
            slag.func_190920_e(1);
        } else {
            // With no slag tag at all, byproduct slots get EMPTY instead, so every later recipe
            // still registers, just without slag.
            slag = EMPTY;
        }

        // These setup steps run before ModBlocks.registerBlocks(), and the loop below reads
        // ModBlocks.entries only after it. Moving the loop above these calls would see an
        // incomplete entry list.
        initDefaultEntries();
        registerOpenableBlocks();
        registerLadderBlocks();
        registerTerrainBlocks();
        registerSoilBlocks();

        ModBlocks.registerBlocks();

        //方块熔炼：产物数量翻倍（不超过堆叠上限）
        if (!ModBlocks.entries.isEmpty()) {
            for (final ModBlocks.BlockEntry entry : ModBlocks.entries) {
                final Block block = entry.getBlock();
                final ItemStack blockStack = new ItemStack(block);
                // Uses the block's existing recipe output of type field_222150_b as the base. A
                // block without one gives an empty stack and is skipped.
                final ItemStack itemStack = EntityHelper.getRecipeOutput(blockStack, IRecipeType.field_222150_b);
                if (!itemStack.func_190926_b()) {
                    // The output count is doubled, then capped by func_77976_d(). For example, an
                    // output of 10 with a cap of 16 gives 20, clamped to 16.
                    int size = itemStack.func_190916_E() * 2;
                    if (size > itemStack.func_77976_d()) { size = itemStack.func_77976_d(); }
                    // A doubled count of 1 or less adds nothing over the base recipe, so no entry
                    // is made. This happens when the cap is 1.
                    if (size > 1) {
                        final ItemStack resultStack = itemStack.func_77946_l();
                        resultStack.func_190920_e(size);
                        // Only entries marked reusable get the slag byproduct; all others get
                        // EMPTY in that slot.
                        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, blockStack, EMPTY, resultStack, entry.isReusable() ? slag : EMPTY);
                    }
                }
            }
        }

        definedStacks = getStacksByTagName("dusts/wood");
        if (!definedStacks.isEmpty()) {
            // Only the first stack of the tag is used as the output, set to 4 per log.
            final ItemStack dustWood = definedStacks.get(0).func_77946_l();
            dustWood.func_190920_e(4);
            addRecipeEntries("logs", RecipeRegistry.RecipeKind.GRIND, dustWood);
        }

        definedStacks = getStacksByTagName("dusts/plant");
        if (!definedStacks.isEmpty()) {
            // One plant-dust stack is shared as the output of the saplings, leaves and tallgrass
            // tags. Its count is left as the tag's stack had it.
            final ItemStack dustPlant = definedStacks.get(0).func_77946_l();
            addRecipeEntries("saplings", RecipeRegistry.RecipeKind.GRIND, dustPlant);
            addRecipeEntries("leaves", RecipeRegistry.RecipeKind.GRIND, dustPlant);
            addRecipeEntries("tallgrass", RecipeRegistry.RecipeKind.GRIND, dustPlant);
        }

        final ItemStack charcoal = new ItemStack(Items.field_196155_l, 2);
        definedStacks = getStacksByTagName("logs");
        if (!definedStacks.isEmpty()) {
            for (final ItemStack logStack : definedStacks) {
                final String itemName = EntityHelper.getItemName(logStack.func_77973_b());
                // Any log whose item name contains "wood" is skipped, so only names without that
                // substring smelt into charcoal here.
                if (itemName.indexOf("wood") == -1) {
                    RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, logStack.func_77946_l(), charcoal);
                }
            }
        }

        final ItemStack stone = new ItemStack(Blocks.field_150347_e);
        addRecipeEntries("stone", RecipeRegistry.RecipeKind.GRIND, stone);

        final ItemStack cobblestone = new ItemStack(Blocks.field_150351_n);
        addRecipeEntries("cobblestone", RecipeRegistry.RecipeKind.GRIND, cobblestone);
        // The cobblestone grind recipe's output doubles as an input below; cobblestone grinds on
        // further in line 100.
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_150347_e), cobblestone);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_150341_Y), cobblestone);


        // Multi-output form: a primary output plus a second output, with EMPTY in the extra input
        // and byproduct slots and an empty string in the last argument.
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, cobblestone, EMPTY,
                new ItemStack(Blocks.field_150354_m), new ItemStack(Items.field_151145_ak), EMPTY, "");

        final ItemStack dirt = new ItemStack(Blocks.field_150346_d);

        // Grinding this block yields dirt as the primary output and a second block as the extra
        // output.
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196658_i), EMPTY, dirt, new ItemStack(Blocks.field_150349_c), EMPTY, "");
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_150391_bh), dirt);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196660_k), dirt);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196661_l), dirt);


        // One shared stack of 4 is used as the output for every block in the run that follows.
        // Only line 128 differs, giving 9.
        final ItemStack wool = new ItemStack(Items.field_151007_F, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196556_aL), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196557_aM), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196558_aN), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196559_aO), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196560_aP), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196561_aQ), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196562_aR), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196563_aS), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196564_aT), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196565_aU), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196566_aV), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196567_aW), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196568_aX), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196569_aY), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196570_aZ), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196602_ba), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196553_aF), new ItemStack(Items.field_151007_F, 9));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196584_bK), new ItemStack(Items.field_151118_aC, 4));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196571_bA), new ItemStack(Items.field_151118_aC, 2));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_150389_bf), new ItemStack(Items.field_151118_aC, 6));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_180397_cI), new ItemStack(Items.field_179562_cC, 4));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196779_gQ), new ItemStack(Items.field_179562_cC, 4));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196781_gR), new ItemStack(Items.field_179562_cC, 4));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_222460_lx), new ItemStack(Items.field_179562_cC));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_203200_bP), new ItemStack(Items.field_179562_cC, 2));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_203201_bQ), new ItemStack(Items.field_179562_cC, 2));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_203210_he), new ItemStack(Items.field_179562_cC, 6));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_203211_hf), new ItemStack(Items.field_179562_cC, 6));


        final ItemStack paper = new ItemStack(Items.field_151114_aO, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_150426_aN), paper);

        final ItemStack stick = new ItemStack(Items.field_196106_bc, 6);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_151103_aS), stick);

        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_151072_bj), new ItemStack(Items.field_151065_br, 4));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196814_hQ), new ItemStack(Items.field_151065_br));


        final ItemStack clay = new ItemStack(Items.field_151119_aD, 2);
        // Dirt-tagged stacks and the dirt block give 2 of this item. The blocks from line 157 on
        // give 4 of the same item.
        addRecipeEntries("dirt", RecipeRegistry.RecipeKind.GRIND, clay);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_150346_d), clay);

        final ItemStack droppings = new ItemStack(Items.field_151119_aD, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_150435_aG), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192427_dB), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192428_dC), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192429_dD), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192430_dE), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192431_dF), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192432_dG), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192433_dH), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192434_dI), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196876_iu), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192436_dK), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192437_dL), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192438_dM), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192439_dN), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192440_dO), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192441_dP), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192442_dQ), droppings);
        // toStackSwapped takes an item, a count and, in the three-argument form, a third number.
        // Stacks that differ only in that third number are distinct outputs for the crops below.
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_196136_br), toStackSwapped(blackDyeItem, 2));
        //potato
        final ItemStack potatoDust = toStackSwapped(blackDyeItem, 2, 1);
        addRecipeEntries("potato", RecipeRegistry.RecipeKind.GRIND, potatoDust);
        addRecipeEntries("crops/potato", RecipeRegistry.RecipeKind.GRIND, potatoDust);
        addRecipeEntries("cropPotato", RecipeRegistry.RecipeKind.GRIND, potatoDust);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_151174_bG), potatoDust);
        final ItemStack potatoDust_2 = toStackSwapped(blackDyeItem, 1, 1);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_151168_bH), potatoDust_2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_151170_bI), potatoDust_2);
        //carrot
        final ItemStack carrotDust = toStackSwapped(blackDyeItem, 2, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_151172_bF), carrotDust);
        addRecipeEntries("carrot", RecipeRegistry.RecipeKind.GRIND, carrotDust);
        addRecipeEntries("crops/carrot", RecipeRegistry.RecipeKind.GRIND, carrotDust);
        addRecipeEntries("cropCarrot", RecipeRegistry.RecipeKind.GRIND, carrotDust);
        //cocoa
        final ItemStack cocoaDust = toStackSwapped(blackDyeItem, 2, 3);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_196130_bo), cocoaDust);
        addRecipeEntries("cocoa", RecipeRegistry.RecipeKind.GRIND, cocoaDust);
        addRecipeEntries("crops/cocoa", RecipeRegistry.RecipeKind.GRIND, cocoaDust);
        addRecipeEntries("cropCocoa", RecipeRegistry.RecipeKind.GRIND, cocoaDust);
        //onion
        addRecipeEntries("onion", RecipeRegistry.RecipeKind.GRIND, toStackSwapped(blackDyeItem, 2, 4));
        addRecipeEntries("crops/onion", RecipeRegistry.RecipeKind.GRIND, toStackSwapped(blackDyeItem, 2, 4));
        addRecipeEntries("cropOnion", RecipeRegistry.RecipeKind.GRIND, toStackSwapped(blackDyeItem, 2, 4));
        addRecipeEntries("onionCooked", RecipeRegistry.RecipeKind.GRIND, toStackSwapped(blackDyeItem, 1, 4));
        addRecipeEntries("crops/onion/cooked", RecipeRegistry.RecipeKind.GRIND, toStackSwapped(blackDyeItem, 1, 4));
        //turmeric
        addRecipeEntries("turmeric", RecipeRegistry.RecipeKind.GRIND, toStackSwapped(blackDyeItem, 2, 5));
        addRecipeEntries("crops/turmeric", RecipeRegistry.RecipeKind.GRIND, toStackSwapped(blackDyeItem, 2, 5));
        addRecipeEntries("cropTurmeric", RecipeRegistry.RecipeKind.GRIND, toStackSwapped(blackDyeItem, 2, 5));
        //reed糖
        final ItemStack sugar = new ItemStack(Items.field_151102_aT, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_222065_kN), sugar);
        addRecipeEntries("reeds", RecipeRegistry.RecipeKind.GRIND, sugar);
        addRecipeEntries("sugar_cane", RecipeRegistry.RecipeKind.GRIND, sugar);
        //wheat
        final ItemStack wheatSeed = new ItemStack(wheatGrindItem, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_151015_O), wheatSeed);
        addRecipeEntries("wheat", RecipeRegistry.RecipeKind.GRIND, wheatSeed);
        addRecipeEntries("crops/wheat", RecipeRegistry.RecipeKind.GRIND, wheatSeed);
        addRecipeEntries("cropWheat", RecipeRegistry.RecipeKind.GRIND, wheatSeed);
        // The mod's own wheat block grinds to 4, double the 2 given by plain wheat items.
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, toStackSwapped(ModBlocks.WHEAT), toStackSwapped(wheatGrindItem, 4));
        //rice
        final ItemStack riceBubble = new ItemStack(flowerA, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, toStackSwapped(ModBlocks.RICE), riceBubble);
        addRecipeEntries("rice", RecipeRegistry.RecipeKind.GRIND, riceBubble);
        addRecipeEntries("crops/rice", RecipeRegistry.RecipeKind.GRIND, riceBubble);
        addRecipeEntries("cropRice", RecipeRegistry.RecipeKind.GRIND, riceBubble);
        final ItemStack flour = new ItemStack(Items.field_222078_li);
        // Two outputs are produced from the same input; line 228 repeats this form with a count of
        // 2.
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_234718_bB_),
                EMPTY, flour, new ItemStack(Items.field_222085_ly), EMPTY, "");
        final ItemStack sandy = new ItemStack(Items.field_222078_li, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_185164_cV),
                EMPTY, sandy, new ItemStack(Items.field_151102_aT), EMPTY, "");
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196606_bd), sandy);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196612_bh), sandy);
        final ItemStack snow = new ItemStack(Items.field_222078_li, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196802_gf), snow);
        final ItemStack eatenLeaves = new ItemStack(Items.field_222079_lj, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_150434_aF), eatenLeaves);
        final ItemStack ironDust = new ItemStack(Items.field_196122_bk, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196610_bg), ironDust);
        final ItemStack lever = new ItemStack(Items.field_222069_lA, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196614_bj), lever);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196616_bl), lever);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_222383_bA), lever);
        final ItemStack ironBar = new ItemStack(Items.field_196118_bi, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196615_bk), ironBar);
        final ItemStack ironBar_2 = new ItemStack(Items.field_196118_bi, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196803_gg), ironBar_2);
        final ItemStack ironSheet = new ItemStack(Items.field_222081_ls, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196605_bc), ironSheet);
        final ItemStack ironSheet_2 = new ItemStack(Items.field_222081_ls, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196800_gd), ironSheet_2);
        final ItemStack gunpowder = new ItemStack(Items.field_196116_bh, 3);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_204913_jW), gunpowder);
        final ItemStack plank = new ItemStack(Items.field_222083_lx, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_222387_by), plank);
        final ItemStack glass = new ItemStack(Items.field_196124_bl, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196607_be), glass);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_234719_bC_), glass);
        final ItemStack metalIngot = new ItemStack(Items.field_196110_be, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196609_bf), metalIngot);
        final ItemStack metalIngot_2 = new ItemStack(Items.field_196110_be, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196801_ge), metalIngot_2);
        final ItemStack copperMetal = new ItemStack(Items.field_196108_bd, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196613_bi), copperMetal);
        final ItemStack andiumIngot = new ItemStack(Items.field_222086_lz, 3);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_222388_bz), andiumIngot);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_222065_kN), toStackSwapped(caneSmeltItem, 2));
        //钨烧
        addRecipeEntries("ingots/tungsten", RecipeRegistry.RecipeKind.SMELT, "dusts/coal", andiumIngot);
        final ItemStack tungstenIngot = toStackSwapped(ingot, 1, 4);
        final ItemStack rawIron = new ItemStack(Items.field_151044_h);
        final ItemStack ironOre = new ItemStack(Items.field_196155_l);
        addRecipeEntries("ingots/tungsten", RecipeRegistry.RecipeKind.SMELT, "dusts/coal", tungstenIngot);
        addRecipeEntries("dusts/tungsten", RecipeRegistry.RecipeKind.SMELT, "dusts/coal", tungstenIngot);
        // In this overload the second argument is a fixed extra input placed after the tag, not a
        // second tag.
        addRecipeEntries("ingots/tungsten", rawIron, RecipeRegistry.RecipeKind.SMELT, tungstenIngot);
        addRecipeEntries("ingots/tungsten", ironOre, RecipeRegistry.RecipeKind.SMELT, tungstenIngot);
        addRecipeEntries("dusts/tungsten", rawIron, RecipeRegistry.RecipeKind.SMELT, tungstenIngot);
        addRecipeEntries("dusts/tungsten", ironOre, RecipeRegistry.RecipeKind.SMELT, tungstenIngot);
        // toStack with index 0 is used here, not toStackSwapped. It is the single output for the
        // steel, iron and raw-iron combinations below.
        final ItemStack ironIngot = toStack(ingot, 0);
        addRecipeEntries("dusts/steel", RecipeRegistry.RecipeKind.SMELT, ironIngot);
        addRecipeEntries("ingots/iron", RecipeRegistry.RecipeKind.SMELT, "dusts/coal", ironIngot);
        addRecipeEntries("dusts/iron", RecipeRegistry.RecipeKind.SMELT, "dusts/coal", ironIngot);
        addRecipeEntries("dusts/iron", rawIron, RecipeRegistry.RecipeKind.SMELT, ironIngot);
        addRecipeEntries("ingots/iron", ironOre, RecipeRegistry.RecipeKind.SMELT, ironIngot);
        addRecipeEntries("ingots/iron", rawIron, RecipeRegistry.RecipeKind.SMELT, ironIngot);
        addRecipeEntries("dusts/iron", ironOre, RecipeRegistry.RecipeKind.SMELT, ironIngot);

        // Repeats the slag lookup from the start of the method, with the same singular-then-plural
        // fallback and last-element choice. Both lookups therefore resolve to the same stack
        // unless the tags change in between.
        definedStacks = getStacksByTagName("slag");
        if (definedStacks.isEmpty()) { definedStacks = getStacksByTagName("slags"); }
        final ItemStack slag_2;
        if (!definedStacks.isEmpty()) {
            final int size = definedStacks.size();
            slag_2 = definedStacks.get(size > 1 ? size - 1 : 0).func_77946_l();
            slag_2.func_190920_e(1);
        } else {
            slag_2 = EMPTY;
        }
        final ItemStack copperIngots = toStackSwapped(ingot, 2, 1);

        //铜熔炼
        addRecipeEntries("ores/copper", RecipeRegistry.RecipeKind.SMELT, copperIngots, slag_2, "ingots/copper");
        // Dust and raw-material forms give 1 ingot of the same index and no slag.
        addRecipeEntries("dusts/copper", RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 1, 1));
        addRecipeEntries("raw_materials/copper", RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 1, 1));
        //锡熔炼
        final ItemStack tinIngots = toStackSwapped(ingot, 2, 2);
        addRecipeEntries("ores/tin", RecipeRegistry.RecipeKind.SMELT, tinIngots, slag_2, "ingots/tin");
        addRecipeEntries("dusts/tin", RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 1, 2));
        addRecipeEntries("raw_materials/tin", RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 1, 2));
        //钨熔炼
        final ItemStack tungstenIngots = toStackSwapped(ingot, 2, 3);
        addRecipeEntries("ores/tungsten", RecipeRegistry.RecipeKind.SMELT, tungstenIngots, slag_2, "ingots/tungsten");
        addRecipeEntries("dusts/tungsten", RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 1, 3));
        addRecipeEntries("raw_materials/tungsten", RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 1, 3));
        //黑钨矿白钨矿熔炼
        addRecipeEntries("ores/wolframite", RecipeRegistry.RecipeKind.SMELT, tungstenIngots, toStackSwapped(dust, 1, 2), slag_2, "ingots/tungsten");
        addRecipeEntries("ores/scheelite", RecipeRegistry.RecipeKind.SMELT, tungstenIngots, toStackSwapped(dust, 1, 3), slag_2, "ingots/tungsten");
        //硅熔炼
        final ItemStack siliconIngots = toStackSwapped(ingot, 2, 6);
        addRecipeEntries("ores/silicon", RecipeRegistry.RecipeKind.SMELT, siliconIngots, slag_2, "ingots/silicon");
        addRecipeEntries("dusts/silicon", RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 1, 6));
        addRecipeEntries("raw_materials/silicon", RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 1, 6));
        final ItemStack paletteDust = toStackSwapped(ModBlocks.BRICK, 1, 8);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, toStackSwapped(dust, 1, 8), paletteDust);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_221776_cx), paletteDust);
        final ItemStack dirt_2 = toStackSwapped(Blocks.field_150346_d);
        final ItemStack brick_8 = toStackSwapped(ModBlocks.BRICK, 8, 0);
        // The slag-plus-dirt brick recipe exists only when a slag stack was found. Without this
        // test, EMPTY would be registered as an input.
        if (!slag_2.func_190926_b()) {
            RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, dirt_2, slag_2, brick_8, EMPTY);
        }
        // These recipes take dirt plus a second input and always give 8 bricks, whatever the
        // second input is.
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, dirt_2, toStackSwapped(Blocks.field_150395_bd), brick_8, EMPTY);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, dirt_2, toStackSwapped(Blocks.field_150349_c), brick_8, EMPTY);
        //小麦
        definedStacks = getStacksByTagName("wheat");
        // Tag fallback order is wheat, then crops/wheat, then cropWheat; only the first non-empty
        // list is used. Line 341 uses the same order for rice.
        if (definedStacks.isEmpty()) { definedStacks = getStacksByTagName("crops/wheat"); }
        if (definedStacks.isEmpty()) { definedStacks = getStacksByTagName("cropWheat"); }
        if (!definedStacks.isEmpty()) {
            for (final ItemStack wheatStack : definedStacks) {
                RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, dirt_2, wheatStack.func_77946_l(), brick_8, EMPTY);
            }
        }
        //米
        definedStacks = getStacksByTagName("rice");
        if (definedStacks.isEmpty()) { definedStacks = getStacksByTagName("crops/rice"); }
        if (definedStacks.isEmpty()) { definedStacks = getStacksByTagName("cropRice"); }
        if (!definedStacks.isEmpty()) {
            for (final ItemStack riceStack : definedStacks) {
                RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, dirt_2, riceStack.func_77946_l(), brick_8, EMPTY);
            }
        }
        //铁矿熔炼
        addRecipeEntries("ores/iron", RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151042_j, 2), slag_2, "ingots/iron");
        //金矿熔炼
        addRecipeEntries("ores/gold", RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151043_k, 2), slag_2, "ingots/gold");
        //青金石熔炼
        final ItemStack lapis = new ItemStack(Items.field_196128_bn, 8);
        // The direct block recipe passes ItemStack.field_190927_a in the extra-input slot, where
        // other calls pass EMPTY.
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_221652_an), ItemStack.field_190927_a, lapis, slag_2);
        addRecipeEntries("ores/lapis", RecipeRegistry.RecipeKind.SMELT, lapis, slag_2, "gems/lapis");
        //钻石熔炼
        addRecipeEntries("ores/diamond", RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151045_i, 2), slag_2, "gems/diamond");
        //红石熔炼
        final ItemStack redstone = new ItemStack(Items.field_151137_ax, 8);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_221762_cq), ItemStack.field_190927_a, redstone, slag_2);
        addRecipeEntries("ores/redstone", RecipeRegistry.RecipeKind.SMELT, redstone, slag_2, "dusts/redstone");
        //绿宝石熔炼
        addRecipeEntries("ores/emerald", RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151166_bC, 2), slag_2, "gems/emerald");
        //石英熔炼
        addRecipeEntries("ores/quartz", RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151128_bU, 4), slag_2, "gems/quartz");
        //煤矿熔炼
        addRecipeEntries("ores/coal", RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151044_h, 4), slag_2);
        // This material index-0 stack is both the output of the four-dust recipes below and the
        // extra input of the triple-yield ore recipes after them.
        final ItemStack alloy = toStackSwapped(material, 1, 0);
        for (final ItemStack coalDust : getStacksByTagName("dusts/coal")) {
            final ItemStack tempCoal = coalDust.func_77946_l();
            // Each coal dust stack from the tag is copied and set to 4, so every coal dust variant
            // needs 4 per conversion.
            tempCoal.func_190920_e(4);
            RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, tempCoal, alloy);
        }
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, toStackSwapped(dust, 4, 4), alloy);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151044_h, 4), alloy);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_196155_l, 8), alloy);
        // With this extra input, iron ore yields 3 ingots instead of the 2 from line 349.
        addRecipeEntries("ores/iron", alloy, RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151042_j, 3), slag_2);
        //金矿熔炼
        definedStacks = getStacksByTagName("dustSilver");
        if (!definedStacks.isEmpty()) {
            // Only the first silver dust stack is used, at count 1, as an additional output of the
            // gold recipe. Without the tag, the plain form at line 385 is registered.
            final ItemStack station = definedStacks.get(0).func_77946_l();
            station.func_190920_e(1);
            addRecipeEntries("ores/gold", alloy, RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151043_k, 3), slag_2, station);
        } else {
            addRecipeEntries("ores/gold", alloy, RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151043_k, 3), slag_2);
        }
        //铜矿
        addRecipeEntries("ores/copper", alloy, RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 3, 1), slag_2);
        //锡矿
        addRecipeEntries("ores/tin", alloy, RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 3, 2), slag_2);
        //钨矿
        addRecipeEntries("ores/tungsten", alloy, RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 3, 3), slag_2);
        //银矿熔炼
        definedStacks = getStacksByTagName("ingots/silver");
        if (!definedStacks.isEmpty()) {
            // These ores are registered only when a matching ingot tag exists. The output is the
            // tag's first stack at a count of 3, and the same pattern repeats for each metal
            // below.
            final ItemStack station = definedStacks.get(0).func_77946_l();
            station.func_190920_e(3);
            addRecipeEntries("ores/silver", alloy, RecipeRegistry.RecipeKind.SMELT, station, slag_2);
        }
        //铱矿熔炼
        definedStacks = getStacksByTagName("ingots/iridium");
        if (!definedStacks.isEmpty()) {
            final ItemStack station = definedStacks.get(0).func_77946_l();
            station.func_190920_e(3);
            addRecipeEntries("ores/iridium", alloy, RecipeRegistry.RecipeKind.SMELT, station, slag_2);
        }
        //锇矿
        definedStacks = getStacksByTagName("ingots/osmium");
        if (!definedStacks.isEmpty()) {
            final ItemStack station = definedStacks.get(0).func_77946_l();
            station.func_190920_e(3);
            addRecipeEntries("ores/osmium", alloy, RecipeRegistry.RecipeKind.SMELT, station, slag_2);
        }
        //铅矿
        definedStacks = getStacksByTagName("ingots/lead");
        if (!definedStacks.isEmpty()) {
            final ItemStack station = definedStacks.get(0).func_77946_l();
            station.func_190920_e(3);
            addRecipeEntries("ores/lead", alloy, RecipeRegistry.RecipeKind.SMELT, station, slag_2);
        }
        //铋矿
        definedStacks = getStacksByTagName("ingots/bismuth");
        if (!definedStacks.isEmpty()) {
            final ItemStack station = definedStacks.get(0).func_77946_l();
            station.func_190920_e(3);
            addRecipeEntries("ores/bismuth", alloy, RecipeRegistry.RecipeKind.SMELT, station, slag_2);
        }
        //镍矿
        definedStacks = getStacksByTagName("ingots/nickel");
        if (!definedStacks.isEmpty()) {
            final ItemStack station = definedStacks.get(0).func_77946_l();
            station.func_190920_e(3);
            addRecipeEntries("ores/nickel", alloy, RecipeRegistry.RecipeKind.SMELT, station, slag_2);
        }
        //锌矿
        definedStacks = getStacksByTagName("ingots/zinc");
        if (!definedStacks.isEmpty()) {
            final ItemStack station = definedStacks.get(0).func_77946_l();
            station.func_190920_e(3);
            addRecipeEntries("ores/zinc", alloy, RecipeRegistry.RecipeKind.SMELT, station, slag_2);
        }
        // The mod's BRICK_2 block smelts straight to 2 compound ingots, with no byproduct.
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ModBlocks.BRICK_2), toStackSwapped(compoundIngot, 2));

    }
}
