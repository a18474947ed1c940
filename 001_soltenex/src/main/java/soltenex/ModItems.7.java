package soltenex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.brewing.BrewingRecipe;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;
import net.minecraftforge.registries.ForgeRegistry;

public final class ModItems
{
    public static final ItemStack EMPTY = ItemStack.field_190927_a;
	public static final Item wheatFlour = registerItem(new ItemWheatFlour().setRegistryName("wheat_flour"));
	public static final Item muscovado = registerItem(new ItemMuscovado().setRegistryName("muscovado"));
	public static final Item powder = registerItem(new ItemPowder().setRegistryName("powder"));

	private static final List<Item> excludedItems = new ArrayList<Item>();
	private static final List<IRecipe> recipes = new ArrayList<IRecipe>();
	private static final List<Integer> metaValues = new ArrayList<Integer>();
	
	@SuppressWarnings("unused")
	public static void registerPendingRecipes()
	{
		// Index i reads both recipes and metaValues, so the two lists must stay the same length
		// and in the same order.
		for(int i = 0; i < recipes.size(); ++i)
		{
			IRecipe r = recipes.get(i);
			boolean add = true;
			// skip recipes the crafting manager already holds
			for(Object o : CraftingManager.field_193380_a){
				// Match is by identity, not equals, so an equal but separate recipe object is
				// still registered.
				if(o == r){
					add = false; break;
				}
			}
			
			ItemStack rec = r.func_77571_b();
			int meta = metaValues.get(i);
			
			// A stored meta of zero or below becomes a result count of 1, so an output is never
			// set to an empty stack.
			meta = meta > 0 ? meta : 1;
			
			// This sets the count on the stack the recipe returns from func_77571_b, so the change
			// applies to that recipe's output.
			rec.func_190920_e((meta));
			for(Ingredient i2 : r.func_192400_c()){
				for(ItemStack stack : i2.func_193365_a()){
					// Ingredient stacks with a count of zero or less are raised to 1 so they are
					// not treated as empty when matched.
					if(stack.func_190916_E() <= 0){
						stack.func_190920_e(1);
					}
				}
			}

			if(add == true)
			{
				// The EntityHelper calls wrap the register call, so flushLocation runs even when
				// registering throws and the exception is ignored.
				EntityHelper.registerEntry(r);
				EntityHelper.resetLocation(r);
				try {
					ForgeRegistries.RECIPES.register(r);
				}
				catch(Exception e){
					
				}
				EntityHelper.flushLocation(r);
			}
		}
	}
	
	@SuppressWarnings({ "unchecked", "unused" })
	public static void removeBlacklistedRecipes()
	{
		// Removal needs the concrete ForgeRegistry to reach its internal maps by reflection; with
		// any other registry type only the furnace and brewing passes run.
		if(ForgeRegistries.RECIPES instanceof ForgeRegistry)
		{
			ForgeRegistry<IRecipe> reg = (ForgeRegistry<IRecipe>)ForgeRegistries.RECIPES;
			
			if(ClassRegistry.recipeMapField != null && ClassRegistry.recipeNameMapField != null)
			{
				Map<ResourceLocation, IRecipe> map = (Map<ResourceLocation, IRecipe>)ReflectionUtils.getFieldValue(ClassRegistry.recipeMapField, reg);
				Map<ResourceLocation, IRecipe> _map = (Map<ResourceLocation, IRecipe>)ReflectionUtils.getFieldValue(ClassRegistry.recipeNameMapField, reg);
				
				if(map != null && _map != null)
				{
					// Removal goes through the iterator, so entries can be taken out of the map
					// while it is being walked without a concurrent modification error.
					Iterator<Entry<ResourceLocation, IRecipe>> iterator = _map.entrySet().iterator();
					
					while(iterator.hasNext())
					{
						IRecipe r = iterator.next().getValue();
						if(EntityHelper.getDomain(r).equals(RandomHolder.excludedDomain))
						{
							iterator.remove();
							continue;
						}
						if(EntityHelper.getDomain(r.func_77571_b().func_77973_b()).equals(RandomHolder.excludedItemDomain))
						{
							iterator.remove();
							continue;
						}
						// Ore recipes are kept here even if an ingredient is an excluded item;
						// only the domain checks above apply to them.
						if(r instanceof ShapedOreRecipe || r instanceof ShapelessOreRecipe)
						{
							continue;
						}
						// drop recipes that use any excluded item as an ingredient
						try
						{
							// skip ends all three loops after the first excluded match, so
							// iterator.remove runs at most once per entry.
							boolean skip = false;
							for(Ingredient i : r.func_192400_c())
							{
								if(skip)
								{
									break;
								}
								for(ItemStack stack : i.func_193365_a())
								{
									Item item = stack.func_77973_b();
									for(Item excluded : excludedItems)
									{
										if(excluded == item)
										{
											iterator.remove();
											skip = true;
											break;
										}
									}
									if(skip)
									{
										break;
									}
								}
							}
						}
						catch(Throwable t)
						{

						}
					}
					
					
					// The same filter runs on the second map so both of the registry's internal
					// maps stay in step.
					iterator = map.entrySet().iterator();
					
					while(iterator.hasNext())
					{
						IRecipe r = iterator.next().getValue();
						if(EntityHelper.getDomain(r).equals(RandomHolder.excludedDomain))
						{
							iterator.remove();
							continue;
						}
						if(EntityHelper.getDomain(r.func_77571_b().func_77973_b()).equals(RandomHolder.excludedItemDomain))
						{
							iterator.remove();
							continue;
						}
						if(r instanceof ShapedOreRecipe || r instanceof ShapelessOreRecipe)
						{
							continue;
						}
						try {
							boolean skip = false;
							for(Ingredient i : r.func_192400_c())
							{
								if(skip)
								{
									break;
								}
								for(ItemStack stack : i.func_193365_a())
								{
									Item item = stack.func_77973_b();
									for(Item excluded : excludedItems)
									{
										if(excluded == item)
										{
											iterator.remove();
											skip = true;
											break;
										}
									}
									if(skip)
									{
										break;
									}
								}
							}
						}
						catch(Throwable t)
						{

						}
					}
				}
			}	
		}
		// A furnace entry is dropped when its input or its output comes from the excluded item
		// domain.
		Iterator<Entry<ItemStack, ItemStack>> it = FurnaceRecipes.func_77602_a().func_77599_b().entrySet().iterator();
		while(it.hasNext()) {
			try {
				Entry<ItemStack, ItemStack> e = it.next();
				if(EntityHelper.getDomain(e.getKey()).equals(RandomHolder.excludedItemDomain)) {
					it.remove(); continue;
				}
				if(EntityHelper.getDomain(e.getValue().func_77973_b()).equals(RandomHolder.excludedItemDomain))
					it.remove();
			} catch(Throwable t) {}
		}
		List<IBrewingRecipe> list = (List<IBrewingRecipe>)ReflectionUtils.getListField(ClassRegistry.brewingRecipesField, null, IBrewingRecipe.class);
		if(list != null) {
			// The list is walked backwards so list.remove(i) does not shift the entries still to
			// be checked.
			for(int i = list.size() - 1; i >= 0; --i) {
				IBrewingRecipe r = list.get(i);
				// Only BrewingRecipe entries are checked; any other IBrewingRecipe is always kept.
				if(r instanceof BrewingRecipe)
				try {
					BrewingRecipe br = (BrewingRecipe)r;
					if(EntityHelper.getDomain(br.getInput().func_77973_b()).equals(RandomHolder.excludedDomain))
					{
						list.remove(i);
						continue;
					}
					if(EntityHelper.getDomain(br.getOutput().func_77973_b()).equals(RandomHolder.excludedDomain))
					{
						list.remove(i);
						continue;
					}
					// The cast throws when the ingredient is not an ItemStack; the catch then
					// leaves that recipe in the list.
					if(EntityHelper.getDomain(((ItemStack)br.getIngredient()).func_77973_b()).equals(RandomHolder.excludedDomain))
					{
						list.remove(i);
						continue;
					}
				} catch(Throwable t) {}
			}
		}
	}
	
	private static List<Item> itemCache = new ArrayList<Item>();
	private static List<Block> blockCache = new ArrayList<Block>();
	private static List<ItemStack> inputStacks = new ArrayList<ItemStack>();
	private static List<String> oreNames = new ArrayList<String>();
	private static List<ItemStack> extraStacks = new ArrayList<ItemStack>();
	private static List<ItemStack> excludedStacks = new ArrayList<ItemStack>();
	
	public static List<Item> getItemList()
	{
		// The cache fills only on the first call while it is empty, so entries registered later
		// will not show up in it.
		if(itemCache.isEmpty())
		{
			itemCache.addAll(ForgeRegistries.ITEMS.getValues());
		}
		return itemCache;
	}
	
	public static List<Block> getBlockList()
	{
		if(blockCache.isEmpty())
		{
			blockCache.addAll(ForgeRegistries.BLOCKS.getValues());
		}
		return blockCache;
	}
	
	public static NonNullList<ItemStack> getSubItems(ItemStack stack)
	{
		if(stack != null && !stack.func_190926_b())
		{
			return getSubItems(stack.func_77973_b());
		}
		return NonNullList.func_191196_a();
	}
	
	public static NonNullList<ItemStack> getSubItems(Item item)
	{
		return getSubItems(item, true);
	}
	
	public static NonNullList<ItemStack> getSubItems(Item item, boolean b)
	{
		NonNullList<ItemStack> list = NonNullList.func_191196_a();
		CreativeTabs[] tabs = item.getCreativeTabs();
		
		// An item with no tabs is searched in every tab from CreativeTabs.field_78032_a.
		if(tabs == null)
		{
			tabs = CreativeTabs.field_78032_a;
		}
		
		if(tabs != null)
		{
			for(CreativeTabs tab : tabs)
			{
				// When b is false, the RandomHolder.hiddenTab tab is left out of the search.
				if(!b && tab == RandomHolder.hiddenTab)
				{
					continue;
				}
				try 
				{
					// Each tab's sub-items are added to the same list, so an item listed in
					// several tabs can show up more than once.
					item.func_150895_a(tab, list);
				}
				catch(Throwable t)
				{
					
				}
			}
		}
		
		return list;
	}
	
	public static Item toItem(Object o)
	{
		if(o instanceof Block)
		{
			return Item.func_150898_a((Block)o);
		}
		if(o instanceof Item)
		{
			return (Item)o;
		}
		// Anything that is neither a Block nor an Item maps to Items.field_190931_a, so null is
		// never returned.
		return Items.field_190931_a;
	}
	
	private static void addDefaultOreEntries() 
	{
		addEntry(new ItemStack(Items.field_151015_O), new ItemStack(wheatFlour), "wheatFlour", new ItemStack(Blocks.field_150407_cf));
		addEntry(new ItemStack(Items.field_151015_O), new ItemStack(Item.func_150898_a(BlockRegistry.WHEAT)), new ItemStack(Blocks.field_150407_cf));
		addEntry(new ItemStack(Items.field_151014_N), new ItemStack(Item.func_150898_a(BlockRegistry.WHEAT)));
		addEntry(new ItemStack(Items.field_151100_aR), new ItemStack(powder), "dyeBlack");
		addEntry(new ItemStack(Items.field_151102_aT), new ItemStack(muscovado));
		addEntry(new ItemStack(Items.field_151131_as), new ItemStack(Blocks.field_150355_j));
		addEntry(new ItemStack(Items.field_151129_at), new ItemStack(Blocks.field_150353_l));
	}
	
	public static void addEntry(ItemStack in, ItemStack out)
	{
		addEntry(in, out, "", EMPTY);
	}
	
	public static void addEntry(ItemStack in, ItemStack out, ItemStack name)
	{
		addEntry(in, out, "", name);
	}
	
	public static void addEntry(ItemStack in, ItemStack out, String name)
	{
		addEntry(in, out, name, EMPTY);
	}
	
	/**
	 * All four lists get one entry per call at the same index; the shorter overloads fill the
	 * missing parts with "" or EMPTY.
	 */
	public static void addEntry(ItemStack in, ItemStack out, String name, ItemStack otherName)
	{
		inputStacks.add(in);
		oreNames.add(name);
		extraStacks.add(out);
		excludedStacks.add(otherName);
	}
	
	@SuppressWarnings("unchecked")
	public static void loadRecipes()
	{
		// Each call adds the default entries again, so calling loadRecipes twice leaves duplicates
		// in the entry lists.
		addDefaultOreEntries();	
		if(ForgeRegistries.RECIPES instanceof ForgeRegistry)
		{
			ForgeRegistry<IRecipe> reg = (ForgeRegistry<IRecipe>)ForgeRegistries.RECIPES;
			
			if(ClassRegistry.recipeNameMapField != null)
			{
				Map<ResourceLocation, IRecipe> map = (Map<ResourceLocation, IRecipe>)ReflectionUtils.getFieldValue(ClassRegistry.recipeNameMapField, reg);

				if(map != null)
				{
					ResourceLocation rl = null;
					for(Entry<ResourceLocation, IRecipe> en : map.entrySet())
					{
						rl = en.getKey();
						if(EntityHelper.getDomain(rl).equals(RandomHolder.excludedDomain))
						{
							continue;
						}
						
						IRecipe recipe = en.getValue();
						
						// Recipe types other than these four are skipped without any notice.
						if(recipe instanceof ShapedRecipes)
						{
							registerShapedRecipe((ShapedRecipes)recipe);
						}
						else if(recipe instanceof ShapelessRecipes)
						{
							registerShapelessRecipe((ShapelessRecipes)recipe);
						}
						else if(recipe instanceof ShapedOreRecipe)
						{
							registerShapedOreRecipe((ShapedOreRecipe)recipe);
						}
						else if(recipe instanceof ShapelessOreRecipe)
						{
							registerShapelessOreRecipe((ShapelessOreRecipe)recipe);
						}
					}
				}
			}
		}
	}
}
