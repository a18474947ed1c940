package soltenex;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.SoundType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;

public final class BlockCategories {
    @OnlyIn(Dist.CLIENT)
    public static void registerItemColors() {
        ItemColors itemColors = ((Minecraft) ClientHolder.mc).getItemColors();

        // Per-variant tinting is registered only when plasm provides variants.
        if (plasm instanceof IVariantHolder) {
            IVariantHolder plasm = (IVariantHolder) BlockCategories.plasm;
            // Variants run from getFirstVariant up to getVariants, exclusive, so getVariants is an
            // upper bound, not a count.
            for (int i = plasm.getFirstVariant(); i < plasm.getVariants(); i++) {
                Item item = plasm.getVariant(i);
                itemColors.func_199877_a(new IItemColor() {
                    @Override
                    public int getColor(ItemStack stack, int i) {
                        Item item = stack.func_77973_b();
                        // Items that are not TintedItem get color 0.
                        if (item instanceof TintedItem)
                            return ((TintedItem) item).getTintColor(stack);
                        else
                            return 0;
                    }
                }, new IItemProvider[]{item});
            }
        }
        itemColors.func_199877_a(new IItemColor() {
            @Override
            public int getColor(ItemStack stack, int i) {
                // One constant color for every stack and tint index of this item.
                return 0x406CE0;
            }
        }, new IItemProvider[]{Item.func_150898_a(Blocks.field_150355_j)});
    }

    /**
     * Builds the item for a block: two blocks get custom placement and a fixed fluid handler, the
     * second of them also a burn time, and every other known block gets a plain BlockItem.
     */
    public static Item createBlockItem(Block block) {
        BlockItem item = null;
        // Blocks whose key equals the unknown key get no item, and null is returned.
        if (!EntityHelper.getBlockKey(block).equals(RandomHolder.UNKNOWN_KEY))
            if (block == Blocks.field_150353_l) {
                item = new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)) {
                    @Override
                    public ActionResultType func_195942_a(BlockItemUseContext context) {
                        World world = context.func_195991_k();
                        BlockPos pos = context.func_195995_a();
                        if (world != null && pos != null) {
                            BlockState state = world.func_180495_p(pos);
                            Block block = state.func_177230_c();
                            // This only acts on a block of this item's own kind; anything else
                            // falls through to normal placement.
                            if ((Object) block instanceof FlowingFluidBlock && block == func_179223_d())
                                if (state.func_177229_b(FlowingFluidBlock.field_176367_b) > 0) {
                                    PlayerEntity entity = context.func_195999_j();
                                    // Only the sound is played on the client; the stack change and
                                    // block update happen on the other side only, so they are not
                                    // done twice.
                                    if (EntityHelper.isClientWorld(world)) {
                                        SoundType soundType = state.getSoundType(world, pos, entity);
                                        world.func_184133_a(entity, pos, getPlaceSound(state, world, pos, entity), SoundCategory.BLOCKS, (soundType.func_185843_a() + 1.0F) / 2.0F, soundType.func_185847_b() * 0.8F);
                                    } else {
                                        // A null player, for example placement not caused by a
                                        // player, still uses up one item; for a player, this flag
                                        // being set skips the decrement.
                                        if (entity == null || !entity.field_71075_bZ.field_75098_d) {
                                            ItemStack stack = context.func_195996_i();
                                            if (stack != null && !stack.func_190926_b())
                                                stack.func_190918_g(1);
                                        }
                                        // The property is reset to 0 in place instead of placing a
                                        // new block, with update flag 2.
                                        world.func_180501_a(pos, state.func_206870_a(FlowingFluidBlock.field_176367_b, 0), 2);
                                    }
                                    // Both sides return the same result type for a conversion,
                                    // with the client-world flag passed through.
                                    return ActionResultType.func_233537_a_(EntityHelper.isClientWorld(world));
                                }
                        }
                        return super.func_195942_a(context);
                    }

                    @Override
                    public int getBurnTime(ItemStack stack) {
                        // Fixed burn time for every stack, whatever its NBT or count.
                        return 20000;
                    }

                    @Override
                    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt) {
                        // The capacity of 1000 matches the fixed contents, so the handler always
                        // reports itself full.
                        return new FluidHandlerItemStack(stack, 1000) {
                            @Override
                            public FluidStack drain(FluidStack stack, IFluidHandler.FluidAction action) {
                                // The request must be positive and match the fixed fluid; it is
                                // then passed on by amount, so consumption follows the integer
                                // overload's rules.
                                return stack != null && stack.getAmount() > 0 && stack.isFluidEqual(getFluid())
                                    ? drain(stack.getAmount(), action)
                                    : null;
                            }

                            @Override
                            public FluidStack drain(int i, IFluidHandler.FluidAction action) {
                                // A request of zero or less drains nothing and returns null; any
                                // positive amount yields the full fixed 1000 contents, so asking
                                // for 1 still returns 1000.
                                if (i <= 0)
                                    return null;
                                else {
                                    FluidStack fluid = getFluid();
                                    // Each executed drain consumes one whole item from the stack,
                                    // however much was asked for; a simulated drain leaves the
                                    // stack untouched.
                                    if (action.execute())
                                        container.func_190918_g(1);
                                    return fluid;
                                }
                            }

                            @Override
                            public FluidStack getFluid() {
                                // A new 1000 stack is built on every call, so callers cannot
                                // change the held contents through the returned object.
                                return new FluidStack(Fluids.field_204547_b, 1000);
                            }

                            // Contents are fixed; writes are ignored.
                            @Override
                            protected void setFluid(FluidStack stack) {
                            }
                        };
                    }
                };
            } else if (block == Blocks.field_150355_j)
                item = new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)) {
                    @Override
                    public ActionResultType func_195942_a(BlockItemUseContext context) {
                        World world = context.func_195991_k();
                        BlockPos pos = context.func_195995_a();
                        if (world != null && pos != null) {
                            BlockState state = world.func_180495_p(pos);
                            Block block = state.func_177230_c();
                            if ((Object) block instanceof FlowingFluidBlock && block == func_179223_d())
                                if (state.func_177229_b(FlowingFluidBlock.field_176367_b) > 0) {
                                    PlayerEntity entity = context.func_195999_j();
                                    if (EntityHelper.isClientWorld(world)) {
                                        SoundType soundType = state.getSoundType(world, pos, entity);
                                        world.func_184133_a(entity, pos, getPlaceSound(state, world, pos, entity), SoundCategory.BLOCKS, (soundType.func_185843_a() + 1.0F) / 2.0F, soundType.func_185847_b() * 0.8F);
                                    } else {
                                        if (entity == null || !entity.field_71075_bZ.field_75098_d) {
                                            ItemStack stack = context.func_195996_i();
                                            if (stack != null && !stack.func_190926_b())
                                                stack.func_190918_g(1);
                                        }
                                        world.func_180501_a(pos, state.func_206870_a(FlowingFluidBlock.field_176367_b, 0), 2);
                                    }
                                    return ActionResultType.func_233537_a_(EntityHelper.isClientWorld(world));
                                }
                        }
                        return super.func_195942_a(context);
                    }

                    @Override
                    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt) {
                        return new FluidHandlerItemStack(stack, 1000) {
                            @Override
                            public FluidStack drain(FluidStack stack, IFluidHandler.FluidAction action) {
                                // Same matching rule as the other variant: positive amount and
                                // equal fluid, otherwise null.
                                return stack != null && stack.getAmount() > 0 && stack.isFluidEqual(getFluid())
                                    ? drain(stack.getAmount(), action)
                                    : null;
                            }

                            @Override
                            public FluidStack drain(int i, IFluidHandler.FluidAction action) {
                                // As above, any positive request drains the whole fixed 1000 and
                                // uses up one item when executed.
                                if (i <= 0)
                                    return null;
                                else {
                                    FluidStack fluid = getFluid();
                                    if (action.execute())
                                        container.func_190918_g(1);
                                    return fluid;
                                }
                            }

                            @Override
                            public FluidStack getFluid() {
                                return new FluidStack(Fluids.field_204546_a, 1000);
                            }

                            // Contents are fixed; writes are ignored.
                            @Override
                            protected void setFluid(FluidStack stack) {
                            }
                        };
                    }
                };
            else
                item = new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78026_f));

        // setRegistryName runs only when an item was built, so an unknown block never reaches it.
        if (item != null)
            item.setRegistryName(block.getRegistryName());
        return item;
    }

    public static void addSmeltingRecipe(ItemStack stack, ItemStack stack1, float f) {
        // The key is derived from the input item's name with a "k_" prefix and the time is fixed
        // at 200, so two recipes for the same input share a key and the later one replaces the
        // earlier in the map.
        addSmeltingRecipe(EntityHelper.makeKey("k_" + EntityHelper.getItemName(stack.func_77973_b())), stack, stack1, f, 200);
    }

    /**
     * Registers a furnace recipe directly into the recipe map under the given key, with an empty
     * group string; an existing entry under that key is overwritten.
     */
    public static void addSmeltingRecipe(ResourceLocation location, ItemStack stack, ItemStack stack1, float f, int i) {
        Ingredient ingredient = Ingredient.func_193369_a(stack);
        FurnaceRecipe recipe = new FurnaceRecipe(location, "", ingredient, stack1, f, i);
        ((Map) RecipeRegistry.RECIPES).put(location, recipe);
    }

    /**
     * Final static field read by registerItemColors; its variant tinting depends on it being an
     * IVariantHolder.
     */
    public static final Item plasm;

}
