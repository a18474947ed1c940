package soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreIngredient;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public final class ModItems
{
	public static class PendingDrop
	{
		public static List<PendingDrop> queue = new ArrayList();
		public double posX = 0D;
		public double posY = 0D;
		public double posZ = 0D;
		public ItemStack itemStack = null;
		public PendingDrop(ItemStack stack, double x, double y, double z)
		{
			itemStack = stack;
			posX = x;
			posY = y;
			posZ = z;
		}
		/**
		 * Block coordinates are moved to the block centre, so block 3 drops at 3.5.
		 */
		public static void queueDrop(ItemStack stack, int x, int y, int z)
		{
			PendingDrop.queueDrop(stack, false, x + 0.5D, y + 0.5D, z + 0.5D);				
		}
		public static void queueDrop(ItemStack stack, double x, double y, double z)
		{
			PendingDrop.queueDrop(stack, false, x, y, z);				
		}
		public static void queueDrop(ItemStack stack, boolean merge, int x, int y, int z)
		{
			PendingDrop.queueDrop(stack, merge, (double) x, (double) y, (double) z);				
		}
		public static void queueDrop(ItemStack stack, boolean merge, double x, double y, double z)
		{
			// The caller's stack is copied, so changing it after queuing does not change the
			// queued drop.
			boolean isUnique = true;
			if (stack == null || stack.func_190926_b()) return;
			
			ItemStack stack2 = stack.func_77946_l();
			// While forceStacking is set, every drop is queued as a merging drop, whatever the
			// caller passed.
			if (forceStacking) merge = true;
			// Merge into a queued drop of the same stack close by instead of adding a new one
			for (int i = queue.size() - 1; i >= 0; i--)
			{
				PendingDrop drop = queue.get(i);
				
				if (EntityHelper.distanceRatio(drop.posX, drop.posY, drop.posZ, x, y, z) <= 1.0D && areStacksEqual(drop.itemStack, stack2, true) && EntityHelper.mergeStacks(drop.itemStack, stack2, merge))
				{
					isUnique = false;					
					break;
				}				
			}
			if (isUnique) queue.add(new PendingDrop(stack2, x, y, z));
		}
		/**
		 * Entries whose stack was emptied by merging are skipped. The queue is cleared afterwards,
		 * so each queued drop spawns at most once.
		 */
		public static void spawnQueuedDrops(World world)
		{			
			for (int i = queue.size() - 1; i >= 0; i--)
			{
				PendingDrop drop = queue.get(i);
				if (!drop.itemStack.func_190926_b())
				{
					EntitySpawnUtil.spawnEntity(new EntityItem(world, drop.posX, drop.posY, drop.posZ, drop.itemStack));
				}		
			}
			queue.clear();
			return;		
		}
	}
	public static final ItemStack EMPTY = ItemStack.field_190927_a;
	public static final Item plasm = registerItem(true, (Item) new ItemDataRegistry().setRegistryName("plasm"));
	private static List<ItemStack> inputStacks = new ArrayList();
	private static List<ItemStack> extraStacks = new ArrayList();
	private static List<ItemStack> excludedStacks = new ArrayList();
	public static void registerShapedRecipe(ShapedRecipes recipe) { appendReplacementStacks(recipe.field_77574_d, EntityHelper.getRecipeOutput(recipe));	}
	public static void registerShapelessRecipe(ShapelessRecipes recipe) { appendReplacementStacks(recipe.field_77579_b, EntityHelper.getRecipeOutput(recipe)); }		
	public static void registerShapedOreRecipe(ShapedOreRecipe recipe) { appendReplacementStacks(recipe.func_192400_c(), EntityHelper.getRecipeOutput(recipe)); }
	public static void registerShapelessOreRecipe(ShapelessOreRecipe recipe) { appendReplacementStacks(recipe.func_192400_c(), EntityHelper.getRecipeOutput(recipe)); }
	// Adds the registered extra stack to every non-ore ingredient that accepts a registered input stack,
	// unless the recipe output is the excluded stack for that input
	public static void appendReplacementStacks(NonNullList<Ingredient> ingredients, ItemStack output)
	{
		// A null or empty ingredient list leaves nothing to change.
		if (ingredients == null || ingredients.isEmpty()) return;
		try
		{
			ItemStack stack1, stack2, stack3;
			ItemStack[] stacks1 = null;
			ItemStack[] stacks2 = null;
			Ingredient ingredient;
			for (int i = ingredients.size() - 1; i >= 0; i--)
			{
				ingredient = ingredients.get(i);
				stacks1 = ingredient.func_193365_a();
				for (int j = stacks1.length - 1; j >= 0; j--)
				{
					stack2 = stacks1[j];
					for (int k = inputStacks.size() - 1; k >= 0; k--)
					{
						if (areStacksEqual(inputStacks.get(k), stack2))
						{
							stack3 = excludedStacks.get(k);
							// Ore dictionary ingredients are never extended.
							if (!areStacksEqual(stack3, output) && !(ingredient instanceof OreIngredient))
							{								
								stack1 = extraStacks.get(k);
								ItemStack[] stacks3 = ReflectionHelper.getField(ClassRegistry.matchingStacksField, ingredient, ItemStack[].class);
								if (stacks3 != null)
								{
									// The new array is one longer than the field's array, and its
									// last slot holds the extra stack. For example, two matching
									// stacks become three, with the extra at index 2.
									stacks2 = new ItemStack[stacks3.length + 1];
									for (int l = stacks2.length - 1; l >= 0; l--)
									{
										if (l > stacks1.length - 1) stacks2[l] = stack1;
										else stacks2[l] = stacks1[l];
									}
									ReflectionHelper.setField(ClassRegistry.matchingStacksField, ingredient, stacks2);
								}
								ItemStack[] stacks4 = ReflectionHelper.getField(ClassRegistry.matchingStacksAltField, ingredient, ItemStack[].class);
								if (stacks4 != null)
								{
									stacks2 = new ItemStack[stacks4.length + 1];
									for (int l = stacks2.length - 1; l >= 0; l--)
									{
										if (l > stacks1.length - 1) stacks2[l] = stack1;
										else stacks2[l] = stacks1[l];
									}
									ReflectionHelper.setField(ClassRegistry.matchingStacksAltField, ingredient, stacks2);
									// Later rules for this ingredient continue from the extended
									// array.
									stacks1 = stacks2;
								}
							}				
						}
					}
				}				
			}
		}
		catch (Exception ex) { }
	}
	@SideOnly(Side.CLIENT)
	public static void registerItemColors()
	{
		Minecraft mc = (Minecraft) ClientHolder.mc;		
		mc.getItemColors().func_186730_a(
			new IItemColor()
			{
				// This cast requires every tinted item to be an ItemDataRegistry. Only plasm is
				// registered here.
				public int func_186726_a(ItemStack stack, int tintIndex)
				{
					return ((ItemDataRegistry)stack.func_77973_b()).getColor(stack);												
				}
			}, new Item[] { plasm });
		((BlockLeaves)BlockRegistry.leavesBlock).func_150122_b(mc.field_71474_y.field_74347_j);
		((BlockLeaves)BlockRegistry.leavesBlock).func_150122_b(mc.field_71474_y.field_74347_j);
	}
	/**
	 * This is a linear scan of the registry. It returns null when the registry is missing or
	 * nothing matches.
	 */
	public static Item getItem(String domain, String itemName)
	{
		if (Item.field_150901_e == null) return null;	
		for (ResourceLocation itemLocation : (Set<ResourceLocation>) (Set) Item.field_150901_e.func_148742_b())
		{
			if (itemLocation != null && EntityHelper.getDomain(itemLocation).equals(domain) && EntityHelper.getPath(itemLocation).equals(itemName))
				return (Item) Item.field_150901_e.func_82594_a(itemLocation);
		}
		return null;
	}
	/**
	 * An empty registry gives null, not an empty list.
	 */
	public static List<Item> getAllItems()
	{
		if (Item.field_150901_e == null) return null;
		List<Item> items = new ArrayList();
		for (Item item : Item.field_150901_e) items.add(item);
		return items.isEmpty() ? null : items;
	}
	/**
	 * Items with subtypes add one copy per non-empty sub-item. Other items add a single default
	 * stack.
	 */
	public static List<ItemStack> getAllItemStacks()
	{
		List<Item> items = getAllItems();
		if (items == null || items.isEmpty()) return null;
		List<ItemStack> itemStacks = new ArrayList();
		ItemStack itemStack = null;
		for (Item item : items)
		{
			itemStack = null;
			if (item.func_77614_k())
			{
				NonNullList<ItemStack> stacks = getSubItems(item);
				for (ItemStack subStack : stacks)
				{
					if (subStack == null || subStack.func_190926_b()) continue;
					else itemStacks.add(subStack.func_77946_l());
				}
			}
			else
			{
				itemStack = new ItemStack(item);
				if (!itemStack.func_190926_b()) itemStacks.add(itemStack);
			}			
		}
		return itemStacks;
	}
	/**
	 * An ItemStack argument is returned as the same instance, and meta and size are ignored for
	 * it. Anything other than an Item, Block or ItemStack gives EMPTY.
	 */
	public static ItemStack createStack(Object object, int meta, int size)
	{
		if (object instanceof ItemStack) return (ItemStack)object;
		else if (object instanceof Item)
		{
			Item item = (Item)object;
			if (item.func_77614_k())
			{				
				// Meta is used only for items with subtypes. A VariantHolder must have 0 <= meta <
				// getVariants(). Otherwise the stack falls back to the default meta; with 3
				// variants, meta 3 gives a plain stack.
				if (!(object instanceof VariantHolder)) return new ItemStack(item, size, meta);
				else if (meta >= 0 && meta < ((VariantHolder)object).getVariants()) return new ItemStack(item, size, meta);
			}
			return new ItemStack(item, size);
		}
		else if (object instanceof Block)
		{
			Item item = Item.func_150898_a((Block)object);
			if (item.func_77614_k())
			{				
				if (!(object instanceof VariantHolder)) return new ItemStack(item, size, meta);
				else if (meta >= 0 && meta < ((VariantHolder)object).getVariants()) return new ItemStack(item, size, meta);
			}
			return new ItemStack(item, size);
		}
		return EMPTY;
	}
	public static ItemStack createStack(Object object) { return createStack(object, 0, 1); }
	public static ItemStack createStack(Object object, int meta) { return createStack(object, meta, 1); }
	/**
	 * Same as createStack, with size before meta in the argument order.
	 */
	public static ItemStack createStackSwapped(Object object, int size, int meta) { return ModItems.createStack(object, meta, size); }
	public static ItemStack createStackSwapped(Object object) { return ModItems.createStack(object, 0, 1); }	
	public static ItemStack createStackSwapped(Object object, int size) { return ModItems.createStack(object, 0, size); }
	public static List<ItemStack> creativeStacks = new ArrayList();
	/**
	 * The list is filled once, on the first call that finds it empty. It takes sub-items of other
	 * mods' items whose registry path contains "book".
	 */
	public static List<ItemStack> getEnchantedBookStacks()
	{
		if (creativeStacks.isEmpty())
		{
			for (Item item : getItemList())
			{
				String domain = EntityHelper.getDomain(item);				
				if (!domain.equals(RandomHolder.modId) && !domain.equals("minecraft"))
				{
					for (ItemStack stack : getSubItems(item))
					{
						if (EntityHelper.getPath(stack.func_77973_b()).indexOf("book") != -1) creativeStacks.add(stack.func_77946_l());
					}
				}
			}			
		}		
		return creativeStacks;
	}
	/**
	 * EMPTY is returned when no such stacks exist.
	 */
	public static ItemStack getRandomEnchantedBook()
	{
		getEnchantedBookStacks();
		if (!creativeStacks.isEmpty())
		{
			int max = creativeStacks.size() - 1;
			if (max <= 0) return creativeStacks.get(0);
			else return creativeStacks.get(RandomHolder.rand.nextInt(max));
		}
		return ModItems.EMPTY;
	}

	public static boolean forceStacking = false;

	/**
	 * This tracker never reports an item as cooling down. It only records the ticks of the last
	 * cooldown that was set.
	 */
	public static class NoCooldownTracker extends CooldownTracker
	{
		public int cooldownTicks = 0;
		@Override
		public boolean func_185141_a(Item itemIn) { return false; }
		@Override
		public float func_185143_a(Item itemIn, float partialTicks) { return 0; }
		@Override public void func_185144_a() { }
		@Override
		public void func_185145_a(Item itemIn, int ticks)
		{
			cooldownTicks = ticks;
		}
		@Override
		public void func_185142_b(Item itemIn) { }	
	}

}
