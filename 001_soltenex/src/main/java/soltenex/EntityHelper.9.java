package soltenex;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

public final class EntityHelper {
	
	public static final AxisAlignedBB EMPTY_BOX = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
	
	/**
	 * Samples a 3x3 grid of columns below pos, counting open cells until the budget derived from height runs out.
	 */
	public static boolean checkSpawnClearance(final IBlockAccess world, final World rw, final BlockPos pos, int width, int height, final boolean flying) {
		// Zero or negative sizes skip sampling and count as clear.
		if (width <= 0 || height <= 0) {
			return true;
		}
		final int y =  pos.func_177956_o();
		final int y0 = getMinBuildHeight();
		// A position below the minimum build height is reported as clear without sampling.
		if (y < y0) {
			return true;
		}
		// The budget is shared by all nine columns: height 2 gives 14 open cells when flying and
		// 18 otherwise, and the cell after that ends the scan with true.
		final int maxChecks = flying? height *7: height *9;
		int checkCount = 0;
		int startChecks = 0;
		int xOffset = width /2;
		final int minX = pos.func_177958_n() -xOffset;
		final int minZ = pos.func_177952_p() -xOffset;
		final BlockPos.MutableBlockPos iter = new BlockPos.MutableBlockPos();
		IBlockState state;
		if (flying) {
			// Columns are visited from i = 8 down to 0, that is zi 2..0 and xi 2..0 within each
			// row.
			for (int i = 8; i >= 0; --i) {
				int xi = i %3;
				int zi = i /3;
				int yi = 0;
				// Each column covers height + 1 cells, from y itself down to y - height.
				while (yi <= height) {
					int y1 = y -yi;
					iter.func_181079_c(minX +xi *xOffset, y1, minZ +zi *xOffset);
					state = world.func_180495_p(iter);
					// Cells above the minimum build height only feed the shared counter; reaching
					// that height stops the column instead.
					if (y1 > y0) {
						if (!isBlockingBlock(world, state, iter)) {
							if (checkCount++ >= maxChecks) {
								return true;
							}
						}
						yi += 1;
						continue;
					} else if (!isBlockingBlock(world, state, iter)) {
						return true;
					}
					// A blocking cell at the minimum build height ends this column and moves on to
					// the next.
					break;
				}
			}
		} else {
			for (int i = 8; i >= 0; --i) {
				int xi = i %3;
				int zi = i /3;
				int yi = 0;
				while (yi <= height) {
					int y1 = y -yi;
					iter.func_181079_c(minX +xi *xOffset, y1, minZ +zi *xOffset);
					state = world.func_180495_p(iter);
					if (y1 > y0) {
						// On the ground the test is reversed: unsafe cells are counted, not open
						// ones.
						if (isUnsafeBlock(state)) {
							if (checkCount++ >= maxChecks) {
								return true;
							}
						}
						yi += 1;
						continue;
					} else if (isUnsafeBlock(state)) {
						return true;
					}
					break;
				}
			}
		}
		// Every column was scanned within budget and no terminal cell hit, so the spot is not
		// clear.
		return false;
	}
	
	/**
	 * Material checks come first, so matching materials, leaves and unsafe blocks count as open
	 * even if they would collide.
	 */
	public static boolean isBlockingBlock(IBlockAccess world, IBlockState state, BlockPos pos) {
		final Material material = state.func_185904_a();
		if (material ==Material.field_151582_l) {
			return false;
		}
		if (isLeafMaterial(state)) {
			return false;
		}
		if (material ==Material.field_151575_d) {
			return false;
		}
		if (isUnsafeBlock(state)) {
			return false;
		}
		if (hasNoCollision(world, state, pos)) {
			return false;
		}
		final AxisAlignedBB b =getBoundingBox(world, state, pos);
		return b !=null;
	}
	
	public static boolean isSameWorld(final World world, final Entity entity) {
		return isSameWorld(world, entity.field_70170_p);
	}
	
	public static boolean isSameWorld(final Entity entity1, final Entity entity2) {
		return isSameWorld(entity1.field_70170_p, entity2.field_70170_p);
	}
	
	public static boolean isSameWorld(final World world1, final World world2) {
		return world1 ==world2;
	}
	
	public static List<AxisAlignedBB> getCollisionBoxes(final World world, final IBlockState state, final BlockPos pos) {
		final List<AxisAlignedBB> aabbs = new ArrayList<>();
		// The query box is EMPTY_BOX moved to pos, so only boxes touching that point are
		// collected.
		state.func_177230_c().func_185477_a(state, world, pos, EMPTY_BOX.func_186670_a(pos), aabbs, null, true);
		return aabbs;
	}
	
	public static AxisAlignedBB getBoundingBoxAt(final IBlockAccess world, final IBlockState state, final BlockPos pos) {
		return state.func_185900_c(world, pos);
	}
	
	public static List<AxisAlignedBB> collectBoundingBox(final IBlockAccess world, final IBlockState state, final BlockPos pos) {
		final List<AxisAlignedBB> boxes = new ArrayList<>();
		boxes.add(state.func_185900_c(world, pos));
		return boxes;
	}
	
	public static List<AxisAlignedBB> collectBoundingBox(final IBlockAccess world, final IBlockState state, final BlockPos pos, final List<AxisAlignedBB> result) {
		result.add(state.func_185900_c(world, pos));
		return result;
	}
	
	public static AxisAlignedBB getTopBoundingBox(final World world, final BlockPos pos) {
		return getTopBoundingBox(world, world.func_180495_p(pos), pos);
	}
	
	/**
	 * Returns null if this block has no collision box reaching above its base.
	 */
	public static AxisAlignedBB getTopBoundingBox(final World world, final IBlockState state, final BlockPos pos) {
		AxisAlignedBB nb = null;
		final List<AxisAlignedBB> AABBs = getCollisionBoxes(world, state, pos);
		if (!AABBs.isEmpty()) {
			// Starting at 0 means a box whose top is at or below the block's base is never chosen,
			// giving null.
			double y =0;
			AxisAlignedBB cb;
			// Scanning runs backward and needs a strictly higher top, so among equal tops the box
			// with the highest index wins.
			for (int i = AABBs.size() -1; i >= 0; --i) {
				cb =AABBs.get(i);
				if (cb.field_72337_e >y) {
					nb =cb;
					y =cb.field_72337_e;
				}
			}
			if (nb !=null) {
				return nb.func_72317_d(-pos.func_177958_n(), -pos.func_177956_o(), -pos.func_177952_p());
			}
		}
		return null;
	}
	
	public static void addBlocksByModAndName(final String mod, final String name, final List<Block> blocks) {
		if (Loader.isModLoaded(mod) && Block.field_149771_c !=null) {
			for (final ResourceLocation n : Block.field_149771_c.func_148742_b()) {
				// Only the first registry entry whose path matches is added; the mod id of the
				// entry itself is not compared.
				if (EntityHelper.getPath(n).equals(name)) {
					blocks.add(Block.field_149771_c.func_82594_a(n));
					return;
				}
			}
		}
	}
	
	public static boolean isCompatTile(final TileEntity tile) {
		if (tile !=null && ClassRegistry.compatTileField !=null) {
			return ClassRegistry.compatTileClass.isInstance(tile);
		}
		return false;
	}
	
	public static String getCompatTileString(final TileEntity tile) {
		if (tile !=null && ClassRegistry.compatTileField !=null) {
			Object o = ReflectHelper.getFieldValue(ClassRegistry.compatTileField, tile);
			if (o instanceof String) {
				return (String) o;
			}
		}
		return null;
	}
	
	public static boolean isListedItem(final ItemStack item) {
		// Null and empty stacks are rejected before the item's class is tested.
		return ClassRegistry.listedItemClass !=null && item !=null && !item.func_190926_b() && isInstanceOf(item.func_77973_b(), ClassRegistry.listedItemClass);
	}
	
	public static void sendEntityEventNearby(final Entity entity, final int tick) {
		final List<EntityPlayerMP> players = getPlayersNear(entity.field_70170_p, new BlockPos(entity), 256.0);
		if (!players.isEmpty()) {
			for (final EntityPlayerMP pl : players) {
				Network.sendTo(new ModeMessage.Packet(ModeMessage.Mode.ENTITY_EVENT, entity.func_145782_y(), tick), pl);
			}
		}
	}
	
	public static void applyScaledValue(final Hittable entity, final Object w) {
		if (w !=null) {
			// The field is read as a Double, scaled, and written back as a float, so each call
			// multiplies the stored value again.
			final double s =((Double) ReflectHelper.getFieldValue(ClassRegistry.scaleField, w)) *entity.getScale();
			ReflectHelper.setFieldValue(ClassRegistry.scaleField, w, (float) s);
		}
	}
	
	public static void fireItemEvent(final Hittable entity, final ItemStack stack) {
		if (ClassRegistry.enabled && stack !=null && !stack.func_190926_b()) {
			try {
				final ModState.FakePlayer player =entity.fakePlayer;
				if (player !=null) {
					final Item item =stack.func_77973_b();
					ClassRegistry.itemEventHandler.method.invoke(item, stack, player, true);
				}
			} catch (Throwable t) {}
		}
	}
	
	public static void fireItemEventIndexed(final Hittable entity, final ItemStack stack, int idx) {
		if (ClassRegistry.enabled && stack !=null && !stack.func_190926_b()) {
			try {
				final ModState.FakePlayer player =entity.fakePlayer;
				if (player !=null) {
					final Item item =stack.func_77973_b();
					// An index out of range falls back to entry 0 rather than failing.
					if (idx <0 || idx >=ClassRegistry.eventArgs.length) {
						idx =0;
					}
					ClassRegistry.indexedEventHandler.method.invoke(item, stack, player, (Object) ClassRegistry.eventArgs[idx]);
				}
			} catch (Throwable t) {}
		}
	}
	
	public static boolean simulateRightClick(final ItemStack stack) {
		if (InteractContext.isNonConsumable(stack)) {
			final ModState.FakePlayer player =InteractContext.lastPlayer;
			final Item item =stack.field_151002_e;
			// Damage and count are saved here so the stack can be put back after the trial use.
			final int meta =getDamageValue(stack);
			final int count =stack.field_77994_a;
			final FakeWorld world =InteractContext.lastWorld;
			// The world's remote flag is saved and forced to false for the trial, then written
			// back even if the trial throws.
			final Object isRemote =ReflectHelper.getFieldValue(ClassRegistry.isRemoteField, world);
			final BlockPos pos;
			boolean res =false;
			EnumActionResult ar;
			ActionResult<ItemStack> as;
			try {
				final InteractContext log =InteractContext.lastContext;
				InteractContext.lastResult =null;
				ReflectHelper.setFieldValue(ClassRegistry.isRemoteField, world, false);
				player.setHeldItem(EntityEquipmentSlot.MAINHAND, stack);
				final float x =(float) player.field_70165_t;
				final float y =(float) player.field_70163_u;
				final float z =(float) player.field_70161_v;
				pos =getEntityBlockPos(x, y, z);
				ar =item.func_180614_a(player, world, pos, EnumHand.MAIN_HAND, EnumFacing.UP, x, y, z);
				// The first use runs with simulating still unset; the second use is made with
				// simulating set to true.
				world.simulating =true;
				if (isActionSuccess(ar)) {
					res =true;
				}
				ar =item.func_180614_a(player, world, pos, EnumHand.MAIN_HAND, EnumFacing.UP, x, y, z);
				world.simulating =false;
				if (isActionSuccess(ar)) {
					res =true;
				} else {
					// Stopping use is called with the largest and then the smallest remaining-time
					// value before the plain right-click is tried.
					item.func_77615_a(stack, world, player, Integer.MAX_VALUE);
					item.func_77615_a(stack, world, player, 0);
					as =item.func_77659_a(world, player, EnumHand.MAIN_HAND);
					if (isActionSuccess(as)) {
						res =true;
					} else if (InteractContext.lastResult !=null) {
						res =true;
					} else {
						if (item instanceof ItemShield || (Object) as ==EnumAction.BLOCK) {
							res =true;
						}
					}
					if (!res) {
						// As a last test, a rise in damage during the trial counts as success.
						res =getDamageValue(stack) >meta;
					}
				}
			} catch (Throwable t) {}
			ReflectHelper.setFieldValue(ClassRegistry.isRemoteField, world, isRemote);
			//reset
			stack.field_77994_a =count;
			setItemDamage(stack, meta);
			return res;
		}
		return false;
	}
	
}
