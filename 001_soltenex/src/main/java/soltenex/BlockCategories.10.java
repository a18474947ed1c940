package soltenex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.CooldownTracker;
import net.minecraft.world.World;
import net.minecraftforge.common.brewing.BrewingRecipe;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;

public final class BlockCategories
{
	public static final ItemStack EMPTY;
	
	public static final Item itemAX;
	
	public static boolean enabled;
	
	public static List<ItemStack> creativeItemStacks;
	
	/**
	 * When olds is true the NBT tags must be equal as well as the item; when false only sameItem
	 * decides.
	 */
	public static boolean stacksMatch(ItemStack a, ItemStack b, boolean olds)
	{
		if (olds)
		{
			CompoundNBT tag1 = a.func_77978_p();
			CompoundNBT tag2 = b.func_77978_p();
			if (tag1 != null) { if (!tag1.equals(tag2)) return false; }
			// Null tags are compared both ways, so when olds is true a stack with no tag never
			// matches a stack that has one.
			if (tag2 != null) { if (!tag2.equals(tag1)) return false; }
		}
		return sameItem(a, b);
	}
	
	/**
	 * Removes recipes from other mods whose output or ingredients are hidden items, and brewing 
	 * recipes that produce or use items of this mod.
	 */
	public static void removeDisabledRecipes()
	{
		if (RecipeRegistry.ALL_RECIPES == null) RecipeRegistry.ALL_RECIPES = EntityHelper.buildAllRecipes();
		// ALL_RECIPES may still be null after the build attempt, and then crafting recipes are
		// left alone and only brewing recipes are pruned.
		if (RecipeRegistry.ALL_RECIPES != null) for (Map.Entry list : RecipeRegistry.ALL_RECIPES.entrySet())
		{
			// Removal goes through the iterator so the inner map can shrink while it is being
			// walked.
			Iterator it = ((Map)list.getValue()).entrySet().iterator();
			while (it.hasNext())
			{
				IRecipe<?> value = (IRecipe<?>)((Map.Entry)it.next()).getValue();
				// Recipes whose id belongs to this mod are never removed here, even if they use
				// hidden items.
				if (value != null && !EntityHelper.getModId(value.func_199560_c()).equals(
				RandomHolder.MOD_ID))
				{
					try
					{
						boolean b = false;
						ItemStack stack = value.func_77571_b();
						if (stack != null)
						{
							ItemTabVisibility tabVisibility = null;
							Item item = stack.func_77973_b();
							if (item instanceof ItemTabVisibility) tabVisibility = (ItemTabVisibility)item;
							else if (item instanceof BlockItem && ((BlockItem)item).func_179223_d() 
							instanceof ItemTabVisibility) tabVisibility = (ItemTabVisibility)((BlockItem)item).func_179223_d();
							if (tabVisibility != null && tabVisibility.isHidden())
							{
								it.remove();
								b = true;
							}
						}
						// The ingredient scan is skipped once the output has already removed the
						// recipe, so it.remove() never runs twice for one entry.
						if (!b)
						{
							List<Ingredient> ingredients = value.func_192400_c();
							for_:
							for (Ingredient i : ingredients)
							{
								if (i instanceof Ingredient)
								{
									Ingredient ingredient = (Ingredient)i;
									Object ilist = ReflectionHelper.readField(
									ReflectFieldKeys.INGREDIENT_LISTS, ingredient, 
									Ingredient.IItemList[].class);
									if (ilist instanceof Ingredient.IItemList[])
									{
										Ingredient.IItemList[] iitemList = (Ingredient.IItemList[])ilist;
										for (int j = iitemList.length - 1; j >= 0; --j)
										{
											if (iitemList[j] instanceof Ingredient.SingleItemList)
											{
												stack = (ItemStack)ReflectionHelper.readField(
												ReflectFieldKeys.SINGLE_ITEM_STACK, iitemList[j], 
												ItemStack.class);
												if (stack != null)
												{
													ItemTabVisibility vis = null;
													Item item = stack.func_77973_b();
													if (item instanceof ItemTabVisibility)
													{
														vis = (ItemTabVisibility)item;
													}
													else if (item instanceof BlockItem && ((BlockItem)item)
													.func_179223_d() instanceof ItemTabVisibility)
													{
														vis = (ItemTabVisibility)((BlockItem)item)
														.func_179223_d();
													}
													if (vis != null && vis.isHidden())
													{
														it.remove();
														b = true;
														// Leaving the whole ingredient loop after
														// it.remove() keeps a second ingredient match from
														// removing the same entry again.
														break for_;
													}
												}
											}
										}
									}
								}
							}
						}
					}
					catch (Exception e) {}
				}
			}
		}
		
		List<? extends IBrewingRecipe> brewingList = 
		(List<IBrewingRecipe>)ReflectionHelper.readListField(ReflectFieldKeys.BREWING_RECIPES, 
		null, IBrewingRecipe.class);
		if (brewingList != null)
		{
			// The loop walks backwards so remove(i) does not shift entries that are still to be
			// checked.
			for (int i = brewingList.size() - 1; i >= 0; --i)
			{
				IBrewingRecipe b = brewingList.get(i);
				if (b instanceof BrewingRecipe)
				{
					try
					{
						BrewingRecipe recipe = (BrewingRecipe)b;
						// Brewing recipes whose output is from this mod are always dropped (the
						// else branch); others are dropped when any input or ingredient item is
						// from this mod.
						if (!EntityHelper.getModId(recipe.getOutput().func_77973_b())
						.equals(RandomHolder.MOD_ID))
						{
							boolean remove = false;
							
							ItemStack[] ins = recipe.getInput().func_193365_a();
							for (ItemStack item : ins)
							{
								if (EntityHelper.getModId(item.func_77973_b())
								.equals(RandomHolder.MOD_ID))
								{
									brewingList.remove(i);
									remove = true;
									break;
								}
							}
							
							if (!remove)
							{
								ins = recipe.getIngredient().func_193365_a();
								for (ItemStack item : ins)
								{
									if (EntityHelper.getModId(item.func_77973_b())
									.equals(RandomHolder.MOD_ID))
									{
										brewingList.remove(i);
										break;
									}
								}
							}
						}
						else brewingList.remove(i);
					}
					catch (Throwable t) {}
				}
			}
		}
	}
	
	public static void registerPotionRecipes()
	{
		ItemStack input = createStack(Items.field_151068_bn);
		CompoundNBT tag = new CompoundNBT();
		NbtHelper.putString(tag, "Potion", "minecraft:water");
		input.func_77982_d(tag);
		// Both recipes share input2, the water bottle, so the second one also starts from water
		// and not from input3.
		Ingredient input2 = Ingredient.func_193369_a(input);
		
		BrewingRecipeRegistry.addRecipe(createBrewingRecipe(input2, 
		Ingredient.func_199804_a(getVariantItem(ModBlocks.BASE_BLOCK, 0)), new ItemStack(itemAX)));
		ItemStack input3 = new ItemStack(Items.field_151068_bn);
		CompoundNBT tag3 = new CompoundNBT();
		NbtHelper.putString(tag3, "Potion", "minecraft:poison");
		input3.func_77982_d(tag3);
		BrewingRecipeRegistry.addRecipe(createBrewingRecipe(input2, 
		Ingredient.func_199804_a(getVariantItem(ModBlocks.PLANT, 7)), input3));
	}
	
	public static BrewingRecipe createBrewingRecipe(Ingredient input, Ingredient ingredient, 
	ItemStack output)
	{
		// isInput also demands matching NBT, so only a water bottle counts as input, not any
		// potion of the same item.
		return new BrewingRecipe(input, ingredient, output)
		{
			public boolean isInput(ItemStack stack)
			{
				for (ItemStack match : this.getInput().func_193365_a())
				{
					if (sameItem(stack, match) && ItemStack.func_77970_a(stack, match))
					{
						return true;
					}
				}
				return false;
			}
		};
	}
	
	/**
	 * Items from other mods (not this mod, not vanilla) whose registry path contains "book". Once 
	 * the list is generated, it is retained.
	 */
	public static List<ItemStack> getBookStacks()
	{
		// The scan runs only while the list is empty, so when no such item exists it runs again on
		// every call.
		if (creativeItemStacks.isEmpty()) for (Item item : getAllItems())
		{
			String modId = EntityHelper.getModId(item);
			if (!modId.equals(RandomHolder.MOD_ID) && !modId.equals("minecraft") && 
			EntityHelper.getRegistryPath(item).indexOf("book") != -1)
			{
				ItemStack stack = new ItemStack(item);
				creativeItemStacks.add(stack);
			}
		}
		return creativeItemStacks;
	}
	
	/**
	 * Random book from the set found by getBookStacks(), or EMPTY if there is none.
	 */
	public static ItemStack randomBookStack()
	{
		getBookStacks();
		if (!creativeItemStacks.isEmpty())
		{
			// size is the last index, and nextInt(size) never returns it, so with three books only
			// indices 0 and 1 can be chosen.
			int size = creativeItemStacks.size() - 1;
			if (size <= 0) return creativeItemStacks.get(0);
			return creativeItemStacks.get(RandomHolder.rand.nextInt(size));
		}
		return EMPTY;
	}
	
	/**
	 * This tracker never reports an item as cooling down; it only keeps the last duration set, in
	 * cooldownTicks.
	 */
	public static class ItemCooldownTracker extends CooldownTracker
	{
		public int cooldownTicks = 0;
		
		@Override
		public boolean func_185141_a(Item item)
		{
			return false;
		}
		
		@Override
		public float func_185143_a(Item item, float partialTicks)
		{
			return 0;
		}
		
		@Override
		public void func_185144_a() {}
		
		@Override
		public void func_185145_a(Item item, int duration)
		{
			this.cooldownTicks = duration;
		}
		
		@Override
		public void func_185142_b(Item item) {}
	}
	
	/**
	 * Queues up drops that will spawn in the world later. A drop that matches a queued one 
	 * close by is not queued again.
	 */
	public static class GroundItemQueue
	{
		public static List<GroundItemQueue> pending = new ArrayList<GroundItemQueue>();
		
		public ItemStack stack;
		
		public double posX;
		public double posY;
		public double posZ;
		
		public GroundItemQueue(ItemStack stack, double x, double y, double z)
		{
			this.stack = stack;
			this.posX = x;
			this.posY = y;
			this.posZ = z;
		}
		
		/**
		 * Queues the drop at the center of the given block position.
		 */
		public static void addDrop(ItemStack stack, int x, int y, int z)
		{
			addDrop(stack, false, x + 0.5, y + 0.5, z + 0.5);
		}
		
		public static void addDrop(ItemStack stack, double x, double y, double z)
		{
			addDrop(stack, false, x, y, z);
		}
		
		public static void addDrop(ItemStack stack, boolean canPlaceOver, int x, int y, int z)
		{
			addDrop(stack, canPlaceOver, (double)x, (double)y, (double)z);
		}
		
		/**
		 * Queues a copy of the stack unless a matching queued drop lies within one block.
		 */
		public static void addDrop(ItemStack stack, boolean canPlaceOver, double x, double y, 
		double z)
		{
			if (stack == null || stack.func_190926_b()) { return; }
			// A copy is queued so later changes to the caller's stack do not alter the pending
			// drop.
			stack = stack.func_77946_l();
			
			// While enabled is true, canPlaceOver is always treated as true.
			canPlaceOver = enabled ? true : canPlaceOver;
			boolean b = true;
			
			for (int i = pending.size() - 1; i >= 0; --i)
			{
				GroundItemQueue item = pending.get(i);
				// A drop is skipped only when a queued one within 1.0 blocks has equal item and
				// tag and can be merged; the new drop's count is not added to it.
				if (EntityHelper.distanceBetween(item.posX, item.posY, item.posZ, x, y, z) <= 1.0 && 
				stacksMatch(item.stack, stack, true) && EntityHelper.canMergeStacks(item.stack, 
				stack, canPlaceOver))
				{
					b = false;
					break;
				}
			}
			if (b) pending.add(new GroundItemQueue(stack, x, y, z));
		}
		
		public static void spawnAllInWorld(World world)
		{
			// On the client side nothing spawns and the queue is kept for a later server call.
			if (EntityHelper.isRemote(world)) return;
			
			for (int i = pending.size() - 1; i >= 0; --i)
			{
				GroundItemQueue item = pending.get(i);
				if (!item.stack.func_190926_b()) 
				WorldHelper.spawnEntity(new ItemEntity(world, 
				item.posX, item.posY, 
				item.posZ, item.stack));
			}
			// The queue is cleared after spawning, so each queued drop spawns only once.
			pending.clear();
		}
	}
}
