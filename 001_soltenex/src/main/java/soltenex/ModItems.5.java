package soltenex;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;
import net.minecraftforge.oredict.OreDictionary;

// Helpers that add recipes for ore dictionary entries, and the factory that builds an item
// for a block, with lava and water blocks getting items that act as fluid containers.
public final class ModItems {
	public static final ItemStack EMPTY = ItemStack.field_190927_a;

	/**
	 * These overloads fill each unused stack slot with EMPTY and each unused name slot with "".
	 * All of them end in the eight-argument form.
	 */
	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, ItemStack second) {
		addOreRecipe(option, psm, "", second, EMPTY, EMPTY, "");
	}

	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, ItemStack first, String second) {
		addOreRecipe(option, psm, "", first, EMPTY, EMPTY, second);
	}

	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, ItemStack first, ItemStack third) {
		addOreRecipe(option, psm, "", first, third, EMPTY, "");
	}

	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, String first, ItemStack second) {
		addOreRecipe(option, psm, first, second, EMPTY, EMPTY, "");
	}

	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, String first, ItemStack second, ItemStack third) {
		addOreRecipe(option, psm, first, second, third, EMPTY, "");
	}

	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, String first, ItemStack second, ItemStack third, ItemStack fourth) {
		addOreRecipe(option, psm, first, second, third, fourth, "");
	}

	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, ItemStack first, ItemStack second, String third) {
		addOreRecipe(option, psm, "", first, second, EMPTY, third);
	}

	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, ItemStack first, ItemStack second, ItemStack third) {
		addOreRecipe(option, psm, "", first, second, third, "");
	}

	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, ItemStack first, ItemStack second, ItemStack third, String fourth) {
		addOreRecipe(option, psm, "", first, second, third, fourth);
	}

	/**
	 * In this form the leading stack comes before the recipe type and is passed as the second
	 * input, with no second ore name.
	 */
	private static void addOreRecipe(String option, ItemStack first, OreRecipeBuilder.RecipeType psm, ItemStack second) {
		addOreRecipe(option, psm, first, "", second, EMPTY, EMPTY, "");
	}

	private static void addOreRecipe(String option, ItemStack first, OreRecipeBuilder.RecipeType psm, ItemStack second, ItemStack third) {
		addOreRecipe(option, psm, first, "", second, third, EMPTY, "");
	}

	private static void addOreRecipe(String option, ItemStack first, OreRecipeBuilder.RecipeType psm, ItemStack second, ItemStack third, ItemStack fourth) {
		addOreRecipe(option, psm, first, "", second, third, fourth, "");
	}

	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, String second, ItemStack third, ItemStack fourth, ItemStack fifth, String sixth) {
		addOreRecipe(option, psm, EMPTY, second, third, fourth, fifth, sixth);
	}

	// With a second ore name, every pair of ores is used; otherwise the given stack is the second input.
	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, ItemStack second, String third, ItemStack fourth, ItemStack fifth, ItemStack sixth, String seventh) {
		// With an empty stack in this slot, no recipe is added for any ore.
		if (fourth.func_190926_b())
			return;
		else {
			if (third != "") {
				for (ItemStack ore : findOres(option)) {
					for (ItemStack extra : findOres(third)) {
						// Empty entries under the second ore name are skipped.
						if (!(extra.func_190926_b())) {
							OreRecipeBuilder.addRecipe(psm, ore, extra, fourth, fifth, sixth, seventh);
						}
					}
				}
			} else {
				for (ItemStack ore : findOres(option)) {
					OreRecipeBuilder.addRecipe(psm, ore, second, fourth, fifth, sixth, seventh);
				}
			}
		}
	}

	public static boolean isSameItemAndMeta(ItemStack first, ItemStack second) {
		// Only the item and metadata are compared. Count and NBT are ignored.
		return first.func_77973_b() == second.func_77973_b() && first.func_77960_j() == second.func_77960_j();
	}

	public static NonNullList<ItemStack> findOres(String option) {
		return OreDictionary.getOres(option);
	}

	public static Item createItemForBlock(Block block) {
		// This stays null for blocks in the excluded domain, so callers must handle a null result.
		Item id = null;

		if (!EntityHelper.getDomain(block).equals(RandomHolder.EXCLUDED_DOMAIN)) {
			if (block == Blocks.field_150353_l) {
				id = new ItemBlock(block) {
					@Override
					public int getItemBurnTime(ItemStack itemStack) {
						// Burn time is given in ticks.
						return 20000;
					}

					@Override
					public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
						// The capacity of 1000 matches the fixed amount that getFluid reports.
						return new FluidHandlerItemStack(stack, 1000) {
							@Override
							public int fill(FluidStack staff, boolean morlock) {
								// Filling is refused, so nothing can be added to the item.
								return 0;
							}

							@Override
							public FluidStack drain(FluidStack resource, boolean doDrain) {
								// A null or non-positive request, or a request for another fluid,
								// drains nothing.
								if (resource == null || resource.amount <= 0 || !resource.isFluidEqual(getFluid())) {
									return null;
								}
								return drain(resource.amount, doDrain);
							}

							// Draining always hands out the full fluid and uses up one item.
							@Override
							public FluidStack drain(int insufficient, boolean posing) {
								if (insufficient <= 0) {
									return null;
								}

								FluidStack original = getFluid();

								Math.min(original.amount, insufficient);

								if (posing) {
									// Only a committing drain shrinks the stack, and by exactly
									// one. The returned fluid is still the whole 1000 mB, even for
									// a request of 1.
									container.func_190918_g(1);
								}

								return original;
							}

							@Override
							public FluidStack getFluid() {
								// A new FluidStack is built on every call, so a caller that
								// changes the returned stack does not affect later reads.
								return new FluidStack(FluidRegistry.LAVA, 1000);
							}

							@Override
							protected void setFluid(FluidStack fluid) {}
						};
					}
				};
			} else if (block == Blocks.field_150355_j) {
				id = new ItemBlock(block) {
					@Override
					public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
						return new FluidHandlerItemStack(stack, 1000) {
							@Override
							public int fill(FluidStack stack, boolean doFill) {
								return 0;
							}

							@Override
							public FluidStack drain(FluidStack resources, boolean backup) {
								// A null or non-positive request, or a request for another fluid,
								// drains nothing.
								if (resources == null || resources.amount <= 0 || !resources.isFluidEqual(getFluid())) {
									return null;
								}
								return drain(resources.amount, backup);
							}

							// Draining always hands out the full fluid and uses up one item.
							@Override
							public FluidStack drain(int prefix, boolean commit) {
								if (prefix <= 0)
									return null;

								FluidStack compose = getFluid();

								Math.min(compose.amount, prefix);

								if (commit) {
									// Only a committing drain shrinks the stack, and by exactly
									// one. The returned fluid is still the whole 1000 mB, even for
									// a request of 1.
									container.func_190918_g(1);
								}

								return compose;
							}

							@Override
							public FluidStack getFluid() {
								return new FluidStack(FluidRegistry.WATER, 1000);
							}

							@Override
							protected void setFluid(FluidStack fluid) {}
						};
					}
				};
			} else {
				id = BlockRegistry.createItemBlock(block);
			}

			// The item takes the block's registry name so that both register under the same id.
			id.setRegistryName(block.getRegistryName());
		}

		return id;
	}

}
