package soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.Tag;
import net.minecraft.util.ResourceLocation;

public final class BlockCategories {

	public static final ItemStack EMPTY;
	// Shared placeholders returned when no tag matches; replaced by a fresh list on the first match.
	public static List<Item> emptyItemList;
	public static List<ItemStack> emptyStackList;

	public static ItemStack toStack(Object objItem, int itemVariant, int count) {
		if (objItem instanceof ItemStack) {
			// A stack is reduced to its item, so the count and variant of the passed stack are
			// replaced by the arguments.
			objItem = ((ItemStack) objItem).func_77973_b();
		}
		if (objItem instanceof Item) {
			Item eti = (Item) objItem;
			if (objItem instanceof IVariantHolder) {
				IVariantHolder ivh = (IVariantHolder) objItem;
				// A variant index from 0 to getVariants()-1 gives that variant's item. Any other
				// index, negative ones included, falls through to the plain item.
				for (int i = 0; i < ivh.getVariants(); ++i) {
					if (i == itemVariant) {
						return new ItemStack(ivh.getVariantItem(i), count);
					}
				}
			}
			return new ItemStack(eti, count);
		} else if (objItem instanceof Block) {
			Block etb = (Block) objItem;
			if (objItem instanceof IVariantHolder) {
				IVariantHolder ivh = (IVariantHolder) objItem;
				for (int i = 0; i < ivh.getVariants(); ++i) {
					if (i == itemVariant) {
						return new ItemStack(ivh.getVariantItem(i), count);
					}
				}
			}
			return new ItemStack(Item.func_150898_a(etb), count);
		}
		// Objects that are neither an item nor a block give the shared EMPTY stack.
		return EMPTY;
	}

	public static ItemStack toStack(Object objItem) {
		// This passes the object through toItem first, whereas the overloads that take an explicit
		// variant or count pass it on unchanged.
		return toStack(toItem(objItem), 0, 1);
	}

	public static ItemStack toStack(Object objItem, int itemVariant) {
		return toStack(objItem, itemVariant, 1);
	}

	/**
	 * The same as toStack with count and variant swapped in the argument order. The overloads
	 * differ only by argument types and order, so a call must match them exactly.
	 */
	public static ItemStack toStackSwapped(Object objItem, int count, int itemVariant) {
		return toStack(objItem, itemVariant, count);
	}

	public static ItemStack toStackSwapped(Object objItem) {
		return toStack(toItem(objItem), 0, 1);
	}

	public static ItemStack toStackSwapped(Object objItem, int count) {
		return toStack(objItem, 0, count);
	}

	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, ItemStack result) {
		addRecipeEntries(tag, key, "", result, EMPTY, EMPTY, "");
	}

	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, ItemStack result, String group) {
		addRecipeEntries(tag, key, "", result, EMPTY, EMPTY, group);
	}

	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, ItemStack result, ItemStack arg) {
		addRecipeEntries(tag, key, "", result, arg, EMPTY, "");
	}

	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, String tag2, ItemStack result) {
		addRecipeEntries(tag, key, tag2, result, EMPTY, EMPTY, "");
	}

	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, String tag2, ItemStack result,
			ItemStack arg) {
		addRecipeEntries(tag, key, tag2, result, arg, EMPTY, "");
	}

	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, String tag2, ItemStack result,
			ItemStack arg, ItemStack arg2) {
		addRecipeEntries(tag, key, tag2, result, arg, arg2, "");
	}

	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, ItemStack result, ItemStack arg,
			String group) {
		addRecipeEntries(tag, key, "", result, arg, EMPTY, group);
	}

	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, ItemStack result, ItemStack arg,
			ItemStack arg2) {
		addRecipeEntries(tag, key, "", result, arg, arg2, "");
	}

	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, ItemStack result, ItemStack arg,
			ItemStack arg2, String group) {
		addRecipeEntries(tag, key, "", result, arg, arg2, group);
	}

	private static void addRecipeEntries(String tag, ItemStack result, RecipeRegistry.RecipeKind key,
			ItemStack arg) {
		addRecipeEntries(tag, key, result, "", arg, EMPTY, EMPTY, "");
	}

	private static void addRecipeEntries(String tag, ItemStack result, RecipeRegistry.RecipeKind key,
			ItemStack arg, ItemStack arg2) {
		addRecipeEntries(tag, key, result, "", arg, arg2, EMPTY, "");
	}

	private static void addRecipeEntries(String tag, ItemStack result, RecipeRegistry.RecipeKind key,
			ItemStack arg, ItemStack arg2, ItemStack arg3) {
		addRecipeEntries(tag, key, result, "", arg, arg2, arg3, "");
	}

	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key,
			String tag3, ItemStack result, ItemStack arg, ItemStack arg2, String group) {
		addRecipeEntries(tag, key, EMPTY, tag3, result, arg, arg2, group);
	}

	// With a second tag, every stack of the first tag is combined with every stack of the second one.
	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key,
			ItemStack result, String tag2, ItemStack arg, ItemStack arg2, ItemStack arg3, String group) {
		// Recipes are registered only when arg passes this check; the overloads that fill arg with
		// EMPTY rely on how EMPTY fares here.
		if (arg.func_190926_b())
			return;
		// A non-empty second tag switches to pairing mode: each non-skipped stack of the first tag
		// is paired with each one of the second, and result is not passed on.
		if (tag2 != "") {
			for (ItemStack main : getStacksByTagName(tag)) {
				if (!main.func_190926_b()) {
					for (ItemStack side : getStacksByTagName(tag2)) {
						if (!side.func_190926_b()) {
							RecipeRegistry.addRecipe(key, main, side, arg, arg2, arg3, group);
						}
					}
				}
			}
		} else {
			for (ItemStack stack : getStacksByTagName(tag)) {
				if (!stack.func_190926_b()) {
					RecipeRegistry.addRecipe(key, stack, result, arg, arg2, arg3, group);
				}
			}
		}
	}

	public static List<Item> getItemsByTagName(String tag) {
		// With no matching tag the shared emptyItemList itself is returned, so callers must not
		// add to the result.
		List<Item> list = emptyItemList;
		// Item tags are scanned before block tags, so items from an item tag come first. An item
		// in both an item tag and a block tag of the same name is listed twice.
		for (Map.Entry<ResourceLocation, ITag<Item>> entry : ItemTags.func_199903_a().func_241833_a().entrySet()) {
			ResourceLocation key = entry.getKey();
			if (key != null) {
				// Only the path of the key is compared, so equal paths under different namespaces
				// are merged into one list.
				if (key.func_110623_a().equals(tag)) {
					ITag<Item> value = entry.getValue();
					if (value instanceof Tag<?>) {
						Tag<Item> tif = (Tag<Item>) value;
						// The contents set is read by reflection; tags that are not Tag instances,
						// or whose field does not yield a Set, add nothing.
						Object orig = KemonoReflection.getFieldValue(
								ReflectFieldKeys.TAG_CONTENTS_SET,
								tif, Set.class);
						if (orig instanceof Set<?>) {
							@SuppressWarnings("unchecked")
							Set<Item> set = (Set<Item>) orig;
							// The shared placeholder is swapped for a fresh list on the first
							// matching tag, so callers never add into the shared list.
							if (list == emptyItemList) {
								list = new ArrayList<Item>();
							}
							for (Item item : set) {
								if (item != Items.field_190931_a) {
									list.add(item);
								}
							}
						}
					}
				}
			}
		}
		for (Map.Entry<ResourceLocation, ITag<Block>> entry : BlockTags.func_199896_a().func_241833_a().entrySet()) {
			ResourceLocation key = entry.getKey();
			if (key != null) {
				if (key.func_110623_a().equals(tag)) {
					ITag<Block> value = entry.getValue();
					if (value instanceof Tag<?>) {
						Tag<Block> tbl = (Tag<Block>) value;
						Object orig = KemonoReflection.getFieldValue(
								ReflectFieldKeys.TAG_CONTENTS_SET,
								tbl, Set.class);
						if (orig instanceof Set<?>) {
							@SuppressWarnings("unchecked")
							Set<Block> blocks = (Set<Block>) orig;
							if (list == emptyItemList) {
								list = new ArrayList<Item>();
							}
							for (Block block : blocks) {
								Item item = Item.func_150898_a(block);
								if (item != Items.field_190931_a) {
									list.add(item);
								}
							}
						}
					}
				}
			}
		}
		return list;
	}

	public static List<Item> getItemsByTagPrefix(String tagPrefix) {
		List<Item> list = emptyItemList;
		for (Map.Entry<ResourceLocation, ITag<Item>> entry : ItemTags.func_199903_a().func_241833_a().entrySet()) {
			ResourceLocation key = entry.getKey();
			if (key != null) {
				// A prefix match can take in several tags, and items shared between them appear
				// once per tag. Unlike getItemsByTagName, no entry is filtered out here, and block
				// tags are not scanned.
				if (key.func_110623_a().startsWith(tagPrefix)) {
					ITag<Item> value = entry.getValue();
					if (value instanceof Tag<?>) {
						Tag<Item> tif = (Tag<Item>) value;
						Object orig = KemonoReflection.getFieldValue(
								ReflectFieldKeys.TAG_CONTENTS_SET,
								tif, Set.class);
						if (orig instanceof Set<?>) {
							@SuppressWarnings("unchecked")
							Set<Item> set = (Set<Item>) orig;
							if (list == emptyItemList) {
								list = new ArrayList<Item>();
							}
							for (Item item : set) {
								list.add(item);
							}
						}
					}
				}
			}
		}
		return list;
	}

	public static List<ItemStack> getStacksByTagName(String tag) {
		// Same rule as getItemsByTagName: with no match the shared emptyStackList is returned and
		// must not be added to.
		List<ItemStack> list = emptyStackList;
		for (Map.Entry<ResourceLocation, ITag<Item>> entry : ItemTags.func_199903_a().func_241833_a().entrySet()) {
			ResourceLocation key = entry.getKey();
			if (EntityHelper.tagNameOf(key).equals(tag)) {
				ITag<Item> value = entry.getValue();
				if (value instanceof Tag<?>) {
					Tag<Item> tif = (Tag<Item>) value;
					// A matching tag replaces the placeholder even if it adds no stacks, so a
					// matched but empty tag yields a new empty list.
					if (list == emptyStackList) {
						list = new ArrayList<ItemStack>();
					}
					for (Item item : tif.func_230236_b_()) {
						if (item != Items.field_190931_a) {
							list.add(new ItemStack(item));
						}
					}
				}
			}
		}
		for (Map.Entry<ResourceLocation, ITag<Block>> entry : BlockTags.func_199896_a().func_241833_a().entrySet()) {
			ResourceLocation key = entry.getKey();
			if (EntityHelper.tagNameOf(key).equals(tag)) {
				ITag<Block> value = entry.getValue();
				if (value instanceof Tag<?>) {
					Tag<Block> tbl = (Tag<Block>) value;
					if (list == emptyStackList) {
						list = new ArrayList<ItemStack>();
					}
					for (Block block : tbl.func_230236_b_()) {
						// Blocks that EntityHelper excludes are skipped. Otherwise each block
						// becomes a one-count stack of its item, with no check of that item.
						if (!EntityHelper.isExcludedBlock(block)) {
							Item item = Item.func_150898_a(block);
							list.add(new ItemStack(item));
						}
					}
				}
			}
		}
		return list;
	}

	public static List<Item> getTaggedItems(String tag) {
		// This always returns a new list, so callers may change it, unlike the lookups above.
		List<Item> list = new ArrayList<Item>();
		for (Map.Entry<ResourceLocation, ITag<Item>> entry : ItemTags.func_199903_a().func_241833_a().entrySet()) {
			ResourceLocation key = entry.getKey();
			if (EntityHelper.tagNameOf(key).equals(tag)) {
				ITag<Item> value = entry.getValue();
				if (value instanceof Tag<?>) {
					Tag<Item> tif = (Tag<Item>) value;
					list.addAll(tif.func_230236_b_());
				}
			}
		}
		return list;
	}

	/**
	 * The mod's default block goes in first, with 0 as its second argument. Every block added
	 * after it gets -1.
	 */
	private static void initDefaultEntries() {
		ModBlocks.blockEntries.add(
				new ModBlocks.BlockEntry(ModBlocks.defaultBlock, 0));

		ModBlocks.blockEntries.add(
				new ModBlocks.BlockEntry(Blocks.field_150369_x, -1));
		ModBlocks.blockEntries.add(
				new ModBlocks.BlockEntry(Blocks.field_150450_ax, -1));

		for (Item item : getItemsByTagName("logs")) {
			if (item instanceof BlockItem) {
				boolean canAdd = true;
				Block block = ((BlockItem) item).func_179223_d();
				if (!EntityHelper.isExcludedBlock(block)) {
					// Linear duplicate check by block identity, so a block in both "logs" and
					// "ores", or one already registered, is added only once.
					for (ModBlocks.BlockEntry be : ModBlocks.blockEntries) {
						if (block == be.getBlock()) {
							canAdd = false;
							break;
						}
					}
					if (canAdd) {
						ModBlocks.blockEntries.add(
								new ModBlocks.BlockEntry(block, -1));
					}
				}
			}
		}
		// Ores are added after logs, so on overlap the log pass is the one that adds the block.
		for (Item item : getItemsByTagName("ores")) {
			if (item instanceof BlockItem) {
				boolean canAdd = true;
				Block block = ((BlockItem) item).func_179223_d();
				if (!EntityHelper.isExcludedBlock(block)) {
					for (ModBlocks.BlockEntry be : ModBlocks.blockEntries) {
						if (block == be.getBlock()) {
							canAdd = false;
							break;
						}
					}
					if (canAdd) {
						ModBlocks.blockEntries.add(
								new ModBlocks.BlockEntry(block, -1));
					}
				}
			}
		}
	}

}
