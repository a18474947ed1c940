package soltenex;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.item.crafting.ShapelessRecipe;
import net.minecraft.tags.ITag;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

/**
 * Keeps four parallel lists that share one index k: armorList holds the key stack, blockList the
 * tag name ("" for stack entries), mobDropList the result and entityList the remainder. Every add
 * must append to all four so they stay the same length.
 */
public final class BlockCategories {
	public static final ItemStack EMPTY;

	public static final Item itemAH;
	public static final Item itemAJ;
	public static final Item blackDyeItem;
	private static List<ItemStack> armorList;
	private static List<String> blockList;
	private static List<ItemStack> mobDropList;
	private static List<ItemStack> entityList;
	/**
	 * Per-entry cache of the items in a tag, filled lazily at index k. It exists only while
	 * buildIndex runs and is set back to null when that finishes.
	 */
	private static List[] listArray;
	private static boolean initialized;

	private static void registerDefaults() {
		// initialized becomes true only after a recipe manager is present, so until then each call
		// adds the defaults again.
		if (initialized) {
			return;
		} else {
			addEntry(new ItemStack(Items.field_151015_O), toStack(itemAH),
					new ItemStack(Blocks.field_150407_cf));
			addEntry("crops/wheat", toStack(itemAH), new ItemStack(Blocks.field_150407_cf));
			addEntry("crops/wheat", toStack(ModBlocks.WHEAT), new ItemStack(Blocks.field_150407_cf));
			addEntry(new ItemStack(Items.field_151015_O), toStack(ModBlocks.WHEAT),
					new ItemStack(Blocks.field_150407_cf));
			addEntry(new ItemStack(Items.field_151014_N), toStack(ModBlocks.WHEAT));
			addEntry(new ItemStack(Items.field_222086_lz), toStack(blackDyeItem));
			addEntry("dyes/black", toStack(blackDyeItem));
			addEntry(new ItemStack(Items.field_151102_aT), toStack(itemAJ));
			addEntry(new ItemStack(Items.field_151131_as), new ItemStack(Blocks.field_150355_j));
			addEntry(new ItemStack(Items.field_151129_at), new ItemStack(Blocks.field_150353_l));
			if (EntityHelper.getRecipeManager() == null) {
				return;
			} else {
				if (RecipeRegistry.recipeMap == null) {
					// pick the crafting recipes out of all loaded recipe types
					Iterator iterator = RecipeRegistry.ALL_RECIPES.entrySet().iterator();

					while (iterator.hasNext()) {
						Map.Entry<IRecipeType<?>, Map<ResourceLocation, IRecipe<?>>> entry = (Map.Entry) iterator.next();
						// Only the crafting recipe type is indexed. The other recipe types are
						// left untouched.
						if (entry.getKey() == IRecipeType.field_222149_a) {
							RecipeRegistry.recipeMap = (Map) entry.getValue();
							break;
						}
					}
				}

				initialized = true;
			}
		}
	}

	public static void addEntry(ItemStack key, ItemStack result) {
		addEntry(key, result, "", EMPTY);
	}

	public static void addEntry(ItemStack key, ItemStack result, ItemStack remainder) {
		addEntry(key, result, "", remainder);
	}

	public static void addEntry(String tagName, ItemStack result) {
		addEntry(EMPTY, result, tagName, EMPTY);
	}

	public static void addEntry(String tagName, ItemStack result, ItemStack remainder) {
		addEntry(EMPTY, result, tagName, remainder);
	}

	/**
	 * An entry with an empty result is dropped. A stack entry whose key is already registered is
	 * ignored, while a tag entry is always appended, even if it repeats.
	 */
	public static void addEntry(ItemStack key, ItemStack result, String tagName, ItemStack remainder) {
		if (result.func_190926_b()) {
			return;
		} else {
			if (!tagName.isEmpty()) {
				// tag-based entry: the key is matched through the tag's items instead of a stack
				armorList.add(EMPTY);
				blockList.add(tagName);
				mobDropList.add(result);
				entityList.add(remainder);
				Iterator iterator = getItemTagsByPath(tagName).iterator();

				while (iterator.hasNext()) {
					ITag<Item> tag = (ITag) iterator.next();
					if (tag instanceof ITag.INamedTag) {
						FoodTagLoader.addTag(EntityHelper.toKey(((ITag.INamedTag) tag).func_230234_a_()), result);
					}
				}
			} else if (!key.func_190926_b() && !armorList.contains(key)) {
				armorList.add(key);
				blockList.add(tagName);
				mobDropList.add(result);
				entityList.add(remainder);
			}

		}
	}

	public static void buildIndex() {
		registerDefaults();
		if (RecipeRegistry.recipeMap == null) {
			return;
		} else {
			// The cache is sized from the entry count at this moment, so entries must not be added
			// while the index is built.
			listArray = new List[armorList.size()];
			Iterator iterator = RecipeRegistry.recipeMap.entrySet().iterator();

			while (true) {
				Map.Entry entry;
				do {
					if (!iterator.hasNext()) {
						listArray = null;
						return;
					}

					entry = (Map.Entry) iterator.next();
				} while (EntityHelper.keyName(((ResourceLocation) entry.getKey()))
						.equals(RandomHolder.NO_TAG));

				IRecipe<?> value = (IRecipe) entry.getValue();
				if (value instanceof ShapedRecipe) {
					indexShapedRecipe((ShapedRecipe) value);
				} else if (value instanceof ShapelessRecipe) {
					indexShapelessRecipe((ShapelessRecipe) value);
				}
			}
		}
	}

	public static void indexShapedRecipe(ShapedRecipe recipe) {
		matchIngredients(recipe.func_192400_c(),
				EntityHelper
						.getIngredients(recipe));
	}

	public static void indexShapelessRecipe(ShapelessRecipe recipe) {
		matchIngredients(recipe.func_192400_c(),
				EntityHelper
						.getIngredients(recipe));
	}

	// Checks whether any ingredient matches a registered entry and, if so, expands the ingredients.
	public static void matchIngredients(NonNullList<Ingredient> ingredients, ItemStack target) {
		if (ingredients != null && !ingredients.isEmpty()) {
			try {
				for (int i = ingredients.size() - 1; i >= 0; --i) {
					Ingredient ingredient = (Ingredient) ingredients.get(i);
					Object itemLists = ReflectionHelper.getReflected(ReflectFieldKeys.INGREDIENT_LISTS, ingredient,
							Ingredient.IItemList[].class);
					// If the reflected item lists are not an array, the whole scan stops here
					// rather than moving on to the next ingredient.
					if (!(itemLists instanceof Ingredient.IItemList[])) {
						return;
					}

					ItemStack[] stacks = ReflectionHelper.getReflected(ReflectFieldKeys.INGREDIENT_STACKS,
							ingredient, ItemStack[].class);
					// When the stacks have already been resolved they are checked directly.
					// Otherwise the single-item lists are read through reflection.
					if (stacks != null) {
						for (int j = stacks.length - 1; j >= 0; --j) {
							ItemStack stack = stacks[j];
							Item item = stack.func_77973_b();
							for (int k = armorList.size() - 1; k >= 0; --k) {
								if (!stacksMatch(entityList.get(k), target)) {
									String tagName = blockList.get(k);
									ItemStack result = mobDropList.get(k);
									if (!tagName.isEmpty()) {
										List taggedItems = listArray[k];
										if (taggedItems == null) {
											taggedItems = getTaggedItems(tagName);
											listArray[k] = taggedItems;
										}

										for (int m = taggedItems.size() - 1; m >= 0; --m) {
											if (taggedItems.get(m) == item) {
												expandIngredients(ingredients, target);
												return;
											}
										}
									} else if (stacksMatch(armorList.get(k), stack)) {
										// A stack entry triggers expansion only when its result is
										// not already among the ingredient's stacks. Without this
										// check the same recipe would be expanded again.
										boolean missing = true;

										for (int m = stacks.length - 1; m >= 0; --m) {
											if (stacksMatch(stacks[m], result)) {
												missing = false;
												break;
											}
										}

										if (missing) {
											expandIngredients(ingredients, target);
											return;
										}
									}
								}
							}
						}
					} else {
						Ingredient.IItemList[] lists = (Ingredient.IItemList[]) itemLists;

						for (int j = lists.length - 1; j >= 0; --j) {
							if (lists[j] instanceof Ingredient.SingleItemList) {
								ItemStack stack = ReflectionHelper.getReflected(
										ReflectFieldKeys.SINGLE_ITEM_STACK, lists[j], ItemStack.class);
								if (stack != null) {
									int k = armorList.size() - 1;

									entryLoop: while (true) {
										if (k < 0) {
											break;
										}

										if (!stacksMatch(entityList.get(k), target)) {
											String tagName = blockList.get(k);
											if (tagName.isEmpty()) {
												if (stacksMatch(armorList.get(k), stack)) {
													expandIngredients(ingredients, target);
													return;
												}
											} else {
												List taggedItems = listArray[k];
												if (taggedItems == null) {
													taggedItems = getTaggedItems(tagName);
													listArray[k] = taggedItems;
												}

												Item item = stack.func_77973_b();

												for (int m = taggedItems.size() - 1; m >= 0; --m) {
													if (taggedItems.get(m) == item) {
														expandIngredients(ingredients, target);
														return;
													}
												}
											}
										}

										--k;
										continue entryLoop;
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
				return;
			}

		} else {
			return;
		}
	}

	// Appends the registered result stack to every ingredient whose stacks match an entry.
	public static void expandIngredients(NonNullList<Ingredient> ingredients, ItemStack target) {
		if (ingredients != null && !ingredients.isEmpty()) {
			try {
				for (int i = ingredients.size() - 1; i >= 0; --i) {
					Ingredient ingredient = (Ingredient) ingredients.get(i);
					ItemStack[] stacks = ingredient.func_193365_a();
					if (stacks != null) {
						for (int j = stacks.length - 1; j >= 0; --j) {
							ItemStack stack = stacks[j];
							Item item = stack.func_77973_b();

							for (int k = armorList.size() - 1; k >= 0; --k) {
								if (!stacksMatch(entityList.get(k), target)) {
									String tagName = blockList.get(k);
									ItemStack result = mobDropList.get(k);
									if (!tagName.isEmpty()) {
										// The check for a result that is already present keeps
										// repeated calls from appending the same result twice.
										boolean missing = true;

										for (int m = stacks.length - 1; m >= 0; --m) {
											if (stacksMatch(stacks[m], result)) {
												missing = false;
												break;
											}
										}

										if (missing) {
											List taggedItems = listArray[k];
											if (taggedItems == null) {
												taggedItems = getTaggedItems(tagName);
												listArray[k] = taggedItems;
											}

											for (int m = taggedItems.size() - 1; m >= 0; --m) {
												if (taggedItems.get(m) == item) {
													ItemStack[] expanded = new ItemStack[stacks.length + 1];
													expanded[expanded.length - 1] = result;

													for (int n = stacks.length - 1; n >= 0; --n) {
														expanded[n] = stacks[n];
													}

													ReflectionHelper.setReflected(ReflectFieldKeys.INGREDIENT_STACKS,
															ingredient, expanded);
													// Leaves the tag loop once the ingredient has been
													// widened. The local stacks array still holds the
													// old contents, so later entries are compared
													// against the stacks as they were before the append.
													break;
												}
											}
										}
									} else if (stacksMatch(armorList.get(k), stack)) {
										boolean missing = true;

										for (int m = stacks.length - 1; m >= 0; --m) {
											if (stacksMatch(stacks[m], result)) {
												missing = false;
												break;
											}
										}

										if (missing) {
											ItemStack[] expanded = new ItemStack[stacks.length + 1];
											expanded[expanded.length - 1] = result;

											for (int m = stacks.length - 1; m >= 0; --m) {
												expanded[m] = stacks[m];
											}

											ReflectionHelper.setReflected(ReflectFieldKeys.INGREDIENT_STACKS, ingredient,
													expanded);
											// Ends the entry loop for this stack. Other stacks of
											// the same ingredient can still add further results.
											break;
										}
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
			}

		}
	}

	/**
	 * Compares only the item and the damage value. Count and any attached data are ignored, so
	 * stacks that differ only in those still match.
	 */
	public static boolean stacksMatch(ItemStack index, ItemStack target) {
		return index.func_77973_b() == target.func_77973_b() && index.func_77952_i() == target.func_77952_i();
	}
}
