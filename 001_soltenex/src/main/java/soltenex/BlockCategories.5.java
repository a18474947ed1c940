package soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public final class BlockCategories
{
	public static final Item cellienPiece;
	public static final Item cellStick;
	public static final Item cocoa;
	public static final Item rawCookie;
	public static final Item cookie;
	public static final Item caneExtract;
	public static final Item saplingProduct;
	public static final Item fiber;
	public static final Item pulp;
	public static final Item flowerA;
	public static final Item flowerB;
	public static final Item cookedOnion;
	public static final Item berries;
	public static final Item berryJuice;
	public static final Item compoundIngot;
	public static final Item compressedBlock;
	public static final Item dust;
	public static final Item ingot;
	public static final Item cluster;
	public static final Item blackDyeItem;
	private static final List<IRecipe>	recipeList;
	private static final List<Integer>	metaList;
	
	// Registers the furnace recipes once the smelting recipe map is available.
	public static void register()
	{
		// Without a recipe manager there is nothing to register into, so the whole call is a
		// no-op.
		if (EntityHelper.getRecipeManager() == null) return;
		
		Map<?, ?> allRecipes = RecipeRegistry.ALL_RECIPES;
		
		for (Map.Entry<?, ?> E : allRecipes.entrySet())
		{
			// Identity comparison: the recipe-type key must be the same instance as the smelting
			// type, not merely equal to it.
			if (E.getKey() == IRecipeType.field_222150_b)
			{
				// Raw cast: the smelting map is stored untyped, so later additions are unchecked
				// against its real key and value types.
				RecipeRegistry.smeltingRecipes = (Map) E.getValue();
				break;
			}
		}
		
		// If no smelting entry exists in the map, no recipe below is added and register() returns
		// quietly.
		if (RecipeRegistry.smeltingRecipes == null) return;
		
		addSmeltingRecipe (new ItemStack (Items.field_151078_bh), new ItemStack (Items.field_151116_aA), 0.1F);
		
		ItemStack stack = toStack (caneExtract);
		addSmeltingRecipe (new ItemStack (Items.field_222065_kN), stack, 1.0F);
		addTagChance ("crops/sugar_canes", stack, 1.0F);
		addTagChance ("sugar_canes", stack, 1.0F);
		
		ItemStack stack1 = toStack (cocoa);
		addSmeltingRecipe (new ItemStack (Items.field_196130_bo), stack1, 1.0F);
		addTagChance ("crops/cocoa", stack1, 1.0F);
		addSmeltingRecipe (toStack (blackDyeItem, 3), stack1, 1.0F);
		
		addSmeltingRecipe (toStack (rawCookie), toStack (cookie), 1.0F);
		addSmeltingRecipe (toStack (ModBlocks.ONION), toStack (cookedOnion), 1.0F);
		addSmeltingRecipe (toStack (berries), toStack (berryJuice), 5.0F);
		
		addTagChance ("saplings", toStack (saplingProduct), 0.5F);
		
		addSmeltingRecipe (toStack (fiber), toStack (pulp), 0.25F);
		addSmeltingRecipe (toStack (flowerA), toStack (flowerB), 1.0F);
		addSmeltingRecipe (toStack (cellStick), new ItemStack (Items.field_151072_bj), 0.5F);
		
		addSmeltingRecipe (toStack (cellienPiece, 0), new ItemStack (Items.field_151123_aH), 0.35F);
		addSmeltingRecipe (toStack (cellienPiece, 1), new ItemStack (Items.field_151064_bs), 0.35F);
		addSmeltingRecipe (toStack (cellienPiece, 2), new ItemStack (Items.field_151123_aH), 0.35F);
		
		addSmeltingRecipe (toStack (ModBlocks.compoundOre), toStack (compoundIngot), 9.0F);
		addSmeltingRecipe (toStack (compressedBlock), new ItemStack (Items.field_151045_i), 9.0F);
		
		ItemStack stack2 = new ItemStack (Items.field_151042_j);
		addSmeltingRecipe (toStack (dust), stack2, 0.5F);
		
		ItemStack stack3 = toStack (ingot);
		addSmeltingRecipe (toStack (dust, 1), stack3, 0.5F);
		
		ItemStack stack4 = toStack (ingot, 1);
		addSmeltingRecipe (toStack (dust, 2), stack4, 0.5F);
		
		ItemStack stack5 = toStack (ingot, 2);
		addSmeltingRecipe (toStack (dust, 3), stack5, 0.5F);
		
		ItemStack stack6 = toStack (ingot, 3);
		addSmeltingRecipe (toStack (ModBlocks.metalOre, 0), stack6, 2.0F);
		addSmeltingRecipe (toStack (ModBlocks.metalOre, 1), stack6, 2.0F);
		
		addSmeltingRecipe (toStack (cluster, 0), stack6, 2.0F);
		addSmeltingRecipe (toStack (cluster, 1), stack6, 2.0F);
		addSmeltingRecipe (toStack (dust, 5), stack6, 0.5F);
		
		ItemStack stack7 = toStack (ingot, 4);
		addSmeltingRecipe (toStack (dust, 6), stack7, 0.5F);
		
		ItemStack stack8 = toStack (ingot, 5);
		addSmeltingRecipe (toStack (dust, 7), stack8, 0.5F);
		
		ItemStack stack9 = toStack (ingot, 6);
		addSmeltingRecipe (toStack (dust, 9), stack9, 0.5F);
		
		ItemStack stack10 = new ItemStack (Items.field_196155_l);
		addSmeltingRecipe (toStack (ModBlocks.debrisOre), stack10, 0.2F);
		addSmeltingRecipe (toStack (ModBlocks.debrisOre, 1), stack10, 0.2F);
	}
	
	/**
	 * Adds one smelting recipe per non-empty stack carrying the tag; an unknown tag simply yields
	 * no recipes.
	 */
	public static void addTagChance (String tag, ItemStack item, float chance)
	{
		List<ItemStack> list = getStacksByTagName (tag);
		
		for (ItemStack stack : list)
			if (!stack.func_190926_b()) addSmeltingRecipe (stack, item, chance);
	}
	
	public static void addRecipe (IRecipe<?> recipe)
	{
		recipeList.add (recipe);
		// metaList stays index-aligned with recipeList, holding the output count of the recipe at
		// the same position.
		metaList.add (EntityHelper.getRecipeOutput(recipe).func_190916_E());
	}
	
	public static boolean isSameItemAndDamage (ItemStack stack, ItemStack stack2)
	{
		// Both item and damage value must match; stack size and other stack data are ignored.
		return (stack.func_77973_b() == stack2.func_77973_b() && stack.func_77952_i() == stack2.func_77952_i());
	}
	
	public static List<ItemStack> craftingList;
	
	public static List<ItemStack> findItemStacks (String name)
	{
		// The shared list is cleared on every call, so a list returned earlier changes on the next
		// lookup.
		craftingList.clear();
		
		List<Item> allItems = null;
		allItems = getAllItems();
		
		for (Item item : allItems)
		{
			String name2 = EntityHelper.getItemPath(item);
			// Only the path is compared, so items with the same path from different namespaces all
			// match.
			if (name2.equals (name))
			{
				ItemStack stack = new ItemStack (item);
				craftingList.add (stack);
			}
		}
		
		return craftingList;
	}
	
	public static Item getItem (String space, String name)
	{
		List<Item> allItems = getAllItems();
		
		for (Item item : allItems)
		{
			ResourceLocation key = EntityHelper.getRegistryName(item);
			
			String space2 = EntityHelper.getNamespace(key);
			String name2 = EntityHelper.getPath(key);
			
			if (space2.equals (space) && name2.equals (name)) { return item; }
		}
		
		// With no matching namespace and path, the returned item is Items.field_190931_a rather
		// than null.
		return Items.field_190931_a;
	}
	
	public static List<Item> findAllItems()
	{
		List<Item> allItems = getAllItems();
		
		// An empty item list is reported as null, not as an empty list.
		if (!allItems.isEmpty()) return allItems;
		
		return null;
	}
	
	public static List<ItemStack> collectAllStacks()
	{
		List<Item> allItems = findAllItems();
		
		// findAllItems() returns null when no items exist, so this check is reached only when the
		// list is non-empty.
		if (!allItems.isEmpty())
		{
			List<ItemStack> allStacks = new ArrayList<>();
			
			for (Item item : allItems)
			{
				NonNullList<ItemStack> list = null;
				
				list = getSubItems (item);
				
				for (ItemStack stack : list)
				{
					if (stack == null) continue;
					
					// Copies are collected so callers can change them without touching the stacks
					// getSubItems returned.
					if (!stack.func_190926_b()) allStacks.add (stack.func_77946_l());
				}
			}
			
			return allStacks;
		}
		
		// Returns null when no items exist, matching findAllItems().
		return null;
	}
}
