/*
 * Checks the recipes and tags the mod installs after boot. Crafting goes through the server's
 * recipe manager on a small inventory, machine recipes are searched in RecipeRegistry.recipes,
 * brewing goes through BrewingRecipeRegistry, and tags are read from the Forge tag holders. One
 * test posts a server-started event for a second server and then for the main one again, checking
 * that the machine recipe list does not grow.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J2: the recipes and tags the mod sets up when the server has loaded its data. */
class J2Test
{
    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    /**
     * Fills slots 0 onward with the given stacks in order; remaining slots stay empty.
     */
    private static IInventory grid(int slots, ItemStack... stacks)
    {
        IInventory inv = new InventoryBasic("", false, slots);
        for (int i = 0; i < stacks.length; i++) inv.func_70299_a(i, stacks[i]);
        return inv;
    }

    /**
     * Crafts against the main server.
     */
    private static <T extends IRecipe<IInventory>> ItemStack craft(IRecipeType<T> type, IInventory inv)
    {
        return craft(Boot.server, type, inv);
    }

    private static <T extends IRecipe<IInventory>> ItemStack craft(MinecraftServer server, IRecipeType<T> type, IInventory inv)
    {
        // Finds a recipe of the given type that matches the inventory in the server's world and
        // crafts its result; with no match the result is the empty stack, so tests can check
        // isEmpty.
        return server.func_199529_aN().func_215371_a(type, inv, server.func_241755_D_()).map(r -> r.func_77572_b(inv)).orElse(ItemStack.field_190927_a);
    }

    /**
     * Returns the first recipe of the kind whose input matches; throws AssertionError with the
     * input so a missing recipe fails the test with a message.
     */
    private static RecipeRegistry.Recipe machineRecipe(RecipeRegistry.RecipeKind kind, ItemStack input)
    {
        for (RecipeRegistry.Recipe recipe : RecipeRegistry.recipes)
        {
            if (recipe.kind == kind && BlockCategories.stacksMatch(recipe.input, input)) return recipe;
        }
        throw new AssertionError("no recipe for " + input);
    }

    @Test
    void smeltingBrewingGrinderAndSmelterRecipesGiveTheirOutputs()
    {
        ItemStack flour = new ItemStack(BlockCategories.wheatFlour);
        assertSame(BlockCategories.cookie, craft(IRecipeType.field_222150_b, grid(1, flour)).func_77973_b());

        ItemStack water = new ItemStack(Items.field_151068_bn);
        CompoundNBT tag = new CompoundNBT();
        // The Potion tag with minecraft:water makes the bottle a water bottle, the base the
        // brewing recipe needs.
        tag.func_74778_a("Potion", "minecraft:water");
        water.func_77982_d(tag);
        ItemStack wild = new ItemStack(BlockRegistry.wildBlock);
        assertSame(BlockCategories.wildReleasePotion, BrewingRecipeRegistry.getOutput(water, wild).func_77973_b());

        RecipeRegistry.Recipe grind = machineRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_151015_O));
        assertSame(BlockCategories.wheatFlour, grind.output.func_77973_b());
        // One wheat grinds to two flour.
        assertEquals(2, grind.output.func_190916_E());
        // The smelter doubles what the furnace gives for an ore block.
        RecipeRegistry.Recipe smelt = machineRecipe(RecipeRegistry.RecipeKind.SMELT, new ItemStack(Blocks.field_150369_x));
        assertSame(Items.field_196128_bn, smelt.output.func_77973_b());
        assertEquals(2, smelt.output.func_190916_E());
    }

    @Test
    void theModsWheatStandsForWheatInTheGamesRecipesButNotInTheHayBlock()
    {
        ItemStack wheat = new ItemStack(BlockRegistry.WHEAT);
        // Three wheat in slots 0 to 2, the top row of the 3 by 3 grid, give the game's result
        // item.
        assertSame(Items.field_151025_P, craft(IRecipeType.field_222149_a, grid(9, wheat, wheat, wheat)).func_77973_b());
        ItemStack[] nine = new ItemStack[9];
        java.util.Arrays.fill(nine, wheat);
        // All nine slots filled: an empty result shows the 3 by 3 recipe does not accept the mod's
        // wheat.
        assertTrue(craft(IRecipeType.field_222149_a, grid(9, nine)).func_190926_b());
    }

    @Test
    void aSecondServerInTheSameGameGetsTheSameRecipes()
    {
        // Size before the second start, to show the setup adds no duplicate machine recipes.
        int machineRecipes = RecipeRegistry.recipes.size();
        MinecraftServer second = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new FMLServerStartedEvent(second));
        try
        {
            ItemStack wheat = new ItemStack(BlockRegistry.WHEAT);
            assertSame(Items.field_151025_P, craft(second, IRecipeType.field_222149_a, grid(9, wheat, wheat, wheat)).func_77973_b());
            assertEquals(machineRecipes, RecipeRegistry.recipes.size());
        }
        finally
        {
            // Posts the event for the main server again, so the setup last ran for the server the
            // other tests use.
            MinecraftForge.EVENT_BUS.post(new FMLServerStartedEvent(Boot.server));
        }
    }

    @Test
    void tagReloadPassesTheLoaderCheckAndTagsTheModsItems()
    {
        assertTrue(FoodTagLoader.loaded);
        Item modWheat = Item.func_150898_a(BlockRegistry.WHEAT);
        assertTrue(Tags.Items.CROPS_WHEAT.func_230235_a_(modWheat));
        // Variant 4 of the dust item is tagged as a dust.
        assertTrue(Tags.Items.DUSTS.func_230235_a_(BlockCategories.getVariantItem(BlockCategories.dust, 4)));
        // Flour must not be tagged as wheat.
        assertFalse(Tags.Items.CROPS_WHEAT.func_230235_a_(BlockCategories.wheatFlour));
    }
}
