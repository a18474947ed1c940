package soltenex;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockRotatedPillar;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

public final class EntityHelper {
	// ================================

	public static int getDepthToGround(final WorldContext World, final BlockPos pos) {
		int ox = pos.func_177958_n();
		int oy = pos.func_177956_o();
		int oz = pos.func_177952_p();

		IBlockState state;

		// Scan the chunk storage first
		Chunk chunk = World.getChunkAt(ox, oz);;
		if (chunk != null) {
			int y = pos.func_177956_o();
			// Stops before y = 0, so the bottom layer is never tested; a solid block at the
			// starting y returns 0.
			for (int yy = y; yy > 0; --yy) {
				state = getBlockState(chunk, ox, yy, oz);
				if (state != null && !isAir(state)) {
					// Distance from the start down to the first non-air block, e.g. start 70 and
					// ground at 64 gives 6.
					return y - yy ;
				}
			}
		}

		// Fall back to querying the world directly
		BlockPos.MutableBlockPos pos1 = new BlockPos.MutableBlockPos(0,0,0);
		for (int yy = oy; yy > 0; --yy) {
			pos1.func_181079_c(ox, yy, oz);
			state = World.func_180495_p(pos1);
			if (!isAir(state)) {
				return oy - yy;
			}
		}

		// default
		return 0;
	}

	// ================================

	public static IBlockState getBlockState(final Chunk Chunk, final BlockPos pos) {
		return getBlockState(Chunk, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public static IBlockState getBlockState(final Chunk Chunk, final int ox, final int oy, final int oz) {
		if (Chunk != null) {
			ExtendedBlockStorage[] extstorages = Chunk.func_76587_i();
			// Sections hold 16 rows each: y = 70 reads section 4, local y 6; coordinates are
			// masked with & 15 so world positions work.
			int storageIndex = oy >>4;

			if (storageIndex < extstorages.length && storageIndex >= 0 ) {
				ExtendedBlockStorage extstorage = extstorages[storageIndex];
				if (extstorage != null) {
					return extstorage.func_177485_a(ox & 15, oy & 15, oz & 15);
				}
			}

			// default
			return Chunk.func_186032_a(ox, oy, oz);
		}

		// default
		return null;
	}

	/**
	 * Writes one block straight into the chunk's section array, bypassing world updates such as
	 * lighting recalculation, neighbour notification and client sync; flag is never read. Only x
	 * and z are masked to 0..15, so pos may be a world position.
	 */
	public static void setBlockState(final Chunk Chunk, final BlockPos pos, final IBlockState newState, final int flag) {
		int ox = pos.func_177958_n() & 15;
		int oy = pos.func_177956_o();
		int oz = pos.func_177952_p() & 15;

		ExtendedBlockStorage[] extstorages = Chunk.func_76587_i();
		ExtendedBlockStorage extstorage = null;

		// Arithmetic shift floors, so y = -1 gives index -1 and is rejected below; y = 37 gives
		// section 2, local y 5.
		int storageIndex = oy >>4;
		if (storageIndex < extstorages.length) {
			if (storageIndex < 0 ) {
				return ;
			}
			extstorage = extstorages[storageIndex];
			if (extstorage == null) {
				// A missing section is created on demand with base y = index * 16 (section 3
				// starts at 48); the boolean passed selects whether it stores sky light.
				extstorage = new ExtendedBlockStorage( storageIndex << 4, Chunk.func_177412_p().field_73011_w.func_191066_m());
				extstorages[storageIndex] = extstorage;
			}
		}
		else {
			return ;
		}
	
		// Change Chunk BlockState
		extstorage.func_177484_a(ox, oy &15, oz, newState);

		// Marks the chunk as modified so the change is saved.
		Chunk.func_76630_e();
	}

	// ================================

	public static IBlockState getRandomChestState() {
		IBlockState state;
		// Value 0 and any unexpected value both fall to WEST, so each of the four facings has
		// equal odds.
		int rnd = RandomHolder.rand.nextInt(4);
		switch (rnd) {
		case 1:
			state = Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a,EnumFacing.NORTH);
			break;
		case 2:
			state = Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a,EnumFacing.EAST);
			break;
		case 3:
			state = Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a,EnumFacing.SOUTH);
			break;
		case 0:
		default:
			state = Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a,EnumFacing.WEST);
			break;
		}
		return state;
	}

	public static IBlockState getChestState(final PathHelper.CardinalDirection dir) {
		if (dir == PathHelper.CardinalDirection.NORTH) {
			return Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a,EnumFacing.NORTH);
		}
		else if (dir == PathHelper.CardinalDirection.EAST) {
			return Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a,EnumFacing.EAST);
		}
		else if (dir == PathHelper.CardinalDirection.SOUTH) {
			return Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a,EnumFacing.SOUTH);
		}
		else if (dir == PathHelper.CardinalDirection.WEST) {
			return Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a,EnumFacing.WEST);
		}

		// A direction other than the four cardinals gets a random facing instead of failing.
		return getRandomChestState();
	}

	public static IBlockState getChestState(final EnumFacing direction) {
		return Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a, direction);
	}

	public static EnumFacing getFacingTowards(
		final int p1x, final int p1y, final int p1z,
		final int p2x, final int p2y, final int p2z,
		final int minLength
	){
		return getFacingTowards(p1x, p1y, p1z, p2x, p2y, p2z, minLength, false);
	}

	/**
	 * Picks the horizontal facing along the larger of the x and z differences; y only counts
	 * toward the distance check. With invert false, p1 east of p2 (dx > 0) gives EAST.
	 */
	public static EnumFacing getFacingTowards(
		final int p1x, final int p1y, final int p1z,
		final int p2x, final int p2y, final int p2z,
		final int minLength,
		boolean invert
	){
		int minLength2 = minLength * minLength;
		int dx = p1x - p2x;
		int dy = p1y - p2y;
		int dz = p1z - p2z;
		// Closer than minLength (compared squared, avoiding a square root) always yields NORTH,
		// ignoring invert.
		if ( (dx*dx + dy*dy + dz*dz ) < minLength2 ) {
			return EnumFacing.NORTH;
		}

		// Ties between |dx| and |dz| go to the x axis.
		if (Math.abs(dx) >= Math.abs(dz)) {
			if (dx >= 0) {
				return invert ? EnumFacing.WEST : EnumFacing.EAST ;
			}
			else {
				return invert ? EnumFacing.EAST : EnumFacing.WEST ;
			}
		}
		else {
			if (dz >= 0) {
				return invert ? EnumFacing.NORTH : EnumFacing.SOUTH ;
			}
			else {
				return invert ? EnumFacing.SOUTH : EnumFacing.NORTH ;
			}
		}
	}

	public static IBlockState getChestStateTowards(
		final int p1x, final int p1y, final int p1z,
		final int p2x, final int p2y, final int p2z,
		final int minLength
	){
		return getChestStateTowards(p1x, p1y, p1z, p2x, p2y, p2z, minLength, false);
	}

	public static IBlockState getChestStateTowards(
		final int p1x, final int p1y, final int p1z,
		final int p2x, final int p2y, final int p2z,
		final int minLength,
		boolean invert
	){
		return getChestState(getFacingTowards(p1x, p1y, p1z, p2x, p2y, p2z, minLength, invert));
	}

	// ================================

	public static TileEntity createTileEntity(final World World, final Object obj){
		int metadata = 0;
		Block block = null;

		if (obj instanceof IBlockState) {
			block = ((IBlockState)obj).func_177230_c();
			// Metadata is taken only from a block state or an item stack; a bare Block or
			// ItemBlock uses 0.
			metadata = block.func_176201_c((IBlockState)obj);

		}
		else if (obj instanceof Block) {
			block = (Block)obj;

		}
		else if (obj instanceof ItemBlock) {
			block = ((ItemBlock)obj).func_179223_d();

		}
		else if (obj instanceof ItemStack) {
			ItemStack stack = (ItemStack)obj;
			Item item = stack.func_77973_b();
			if (item instanceof ItemBlock) {
				block = ((ItemBlock)item).func_179223_d();
				metadata = stack.func_77960_j();
			}
		}

		if (block instanceof BlockContainer) {
			return ((BlockContainer)block).func_149915_a(World, metadata);
		}

		// Null for any object that does not resolve to a container block, including non-block item
		// stacks.
		return null;
	}

	// ================================


	public static boolean fillInventoryWithLoot(
			final Object obj,
			Object itemobj, final int damage,
			int maxSet, int stackSize, int stackSizeRandRange
	){
		boolean isSet = false;

		if (obj instanceof IInventory) {
			IInventory inventory = (IInventory)obj;

			// Zero or negative maxSet means fill every slot; otherwise each slot is filled with
			// chance 1 in maxSet.
			if (maxSet <= 0) {
				maxSet = 1;
			}

			for ( int slot = inventory.func_70302_i_() -1; slot >=0 ; --slot) {
				if (maxSet > 1 && RandomHolder.rand.nextInt(maxSet) != 0) {
					continue;
				}
				// A fresh stack per slot, so slots never share one ItemStack instance.
				ItemStack stack = ModItems.createStack(itemobj, damage);
				if (stack.func_190926_b()) {
					continue;
				}
				int sSize = stackSize;
				// Adds 0..range-1 extra items; a range of 0 or 1 keeps the size fixed.
				if (stackSizeRandRange > 1) {
					sSize += RandomHolder.rand.nextInt(stackSizeRandRange);
				}
				stack.func_190920_e(sSize);
				// Overwrites whatever the slot held; returns true if at least one slot was
				// written.
				inventory.func_70299_a(slot, stack);
				isSet = true;
			}
		}

		return isSet;
	}

	public static boolean fillWithWrittenBooks(
			final Object obj,
			final int maxSet, final int gref
	){
		return fillWithWrittenBooks(obj, maxSet, gref, false);
	}

	public static boolean fillWithWrittenBooks(
			final Object obj,
			int maxSet, final int gref, boolean onlyToc
	){
		boolean isSet = false;

		if (obj instanceof IInventory) {
			IInventory inventory = (IInventory)obj;

			// Same slot selection rule as fillInventoryWithLoot: 1 in maxSet per slot, every slot
			// when maxSet is 1 or less.
			if (maxSet <= 0) {
				maxSet = 1;
			}

			for ( int slot = inventory.func_70302_i_() -1; slot >=0 ; --slot) {
				if (maxSet > 1 && RandomHolder.rand.nextInt(maxSet) != 0) {
					continue;
				}
				ItemStack stack = new ItemStack(Items.field_151134_bR);
				if (onlyToc) {
					BookHelper.setupBook(stack, gref, true);
				}
				else {
					BookHelper.setupBook(stack, gref, false);
				}
				inventory.func_70299_a(slot, stack);
				isSet = true;
			}
		}

		return isSet;
	}

	// ================================

	public static List<BlockPos> collectMatchingPositions(
			final World World,
			final BlockPos pos, final IBlockState state, final int radius, int probability)
	{
		return collectMatchingPositions(World, World, pos, state, radius, radius, radius, probability );
	}

	/**
	 * Box is centred on pos in x and z but extends from pos.y upward for a positive sizeY. Odd
	 * widths centre exactly: size 5 at x = 10 covers 8..12.
	 */
	public static List<BlockPos> collectMatchingPositions(
			final World World,
			final IBlockAccess ibar,
			final BlockPos pos, final IBlockState state,
			final int sizeX, final int sizeY, final int sizeZ,
			final int probability)
	{
		List<BlockPos> list = new ArrayList<BlockPos>();

		int ox = pos.func_177958_n();
		int oy = pos.func_177956_o();
		int oz = pos.func_177952_p();
		int sx = ox - Math.abs(sizeX)/2;
		int sy = oy;
		int sz = oz - Math.abs(sizeZ)/2;;

		// A state whose block is null adds every sampled position without reading the world.
		Block state1, block = state.func_177230_c();

		BlockPos.MutableBlockPos pos1 = new BlockPos.MutableBlockPos(0,0,0);

		// A WorldContext is read through its own lookup; any other access falls back to World, so
		// ibar is then only a type switch.
		if (ibar instanceof WorldContext ) {
			final WorldContext World1 = (WorldContext)ibar;

			// Zero sizeY yields an empty list.
			if (sizeY > 0) {
				for (int xx = 0; xx < sizeX; ++xx) {
					for (int zz = 0; zz < sizeZ; ++zz) {
						for ( int yy = 0; yy < sizeY; ++yy) {
							// Probability 1 or less keeps every match; otherwise each position is
							// kept with chance 1 in probability, drawn from the world's random.
							if (probability <= 1 || World.field_73012_v.nextInt(probability) == 0) {
								if (block == null) {
									list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
								} else {
									pos1.func_181079_c(sx + xx, sy + yy, sz + zz);
									state1 = World1.func_180495_p(pos1).func_177230_c();
									if (block == state1) {
										list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
									}
								}
							}
						}
					}
				}
			}
			else if (sizeY < 0) {
				for (int xx = 0; xx < sizeX; ++xx) {
					for (int zz = 0; zz < sizeZ; ++zz) {
						// Starts at sizeY - 1, which is below -1 for a negative sizeY, so yy >= 0
						// is false at once and this loop adds nothing.
						for ( int yy = sizeY-1; yy >= 0; --yy) {
							if (probability <= 1 || World.field_73012_v.nextInt(probability) == 0) {
								if (block == null) {
									list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
								} else {
									pos1.func_181079_c(sx + xx, sy + yy, sz + zz);
									state1 = World1.func_180495_p(pos1).func_177230_c();
									if (block == state1) {
										list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
									}
								}
							}
						}
					}
				}
			}
		}
		else {
			if (sizeY > 0) {
				for (int xx = 0; xx < sizeX; ++xx) {
					for (int zz = 0; zz < sizeZ; ++zz) {
						for ( int yy = 0; yy < sizeY; ++yy) {
							if (probability <= 1 || World.field_73012_v.nextInt(probability) == 0) {
								if (block == null) {
									list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
								} else {
									pos1.func_181079_c(sx + xx, sy + yy, sz + zz);
									state1 = World.func_180495_p(pos1).func_177230_c();
									if (block == state1) {
										list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
									}
								}
							}
						}
					}
				}
			}
			else if (sizeY < 0) {
				for (int xx = 0; xx < sizeX; ++xx) {
					for (int zz = 0; zz < sizeZ; ++zz) {
						for ( int yy = sizeY-1; yy >= 0; --yy) {
							if (probability <= 1 || World.field_73012_v.nextInt(probability) == 0) {
								if (block == null) {
									list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
								} else {
									pos1.func_181079_c(sx + xx, sy + yy, sz + zz);
									state1 = World.func_180495_p(pos1).func_177230_c();
									if (block == state1) {
										list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
									}
								}
							}
						}
					}
				}
			}
		}

		return list;
	}

	// ================================

	public static List<BlockPos> collectPositionsAround(
			final World World,
			final BlockPos pos, final IBlockState state, final int radius, int probability)
	{
		return collectPositionsAround(World, World, pos, state, radius, radius, radius, probability );
	}

	public static List<BlockPos> collectPositionsAround(
			final World World,
			final IBlockAccess ibar,
			final BlockPos pos, final IBlockState state,
			int radius, int probability)
	{
		return collectPositionsAround(World, ibar, pos, state, radius, radius, radius, probability );
	}

	/**
	 * Unlike collectMatchingPositions, bounds are inclusive and start at pos: size 2 covers
	 * offsets 0..2, three blocks per axis; size 0 still covers pos itself.
	 */
	public static List<BlockPos> collectPositionsAround(
			final World World,
			final IBlockAccess ibar,
			final BlockPos pos, final IBlockState state,
			int sizeX, int sizeY, int sizeZ,
			final int probability)
	{
		List<BlockPos> list = new ArrayList<BlockPos>();

		int ox = pos.func_177958_n();
		int oy = pos.func_177956_o();
		int oz = pos.func_177952_p();
		int sx = ox ;
		int sy = oy ;
		int sz = oz ;

		Block state1, block = state.func_177230_c();

		// Negative sizes extend the box backwards from the origin
		if (sizeX < 0 ) {
			sizeX = Math.abs(sizeX);
			sx -= sizeX;
		}
		if (sizeY < 0 ) {
			sizeY = Math.abs(sizeY);
			sy -= sizeY;
		}
		if (sizeZ < 0 ) {
			sizeZ = Math.abs(sizeZ);
			sz -= sizeZ;
		}

		BlockPos.MutableBlockPos pos1 = new BlockPos.MutableBlockPos(0,0,0);

		if (ibar instanceof WorldContext ) {
			final WorldContext World1 = (WorldContext)ibar;

			for (int xx = 0; xx <= sizeX; ++xx) {
				for (int zz = 0; zz <= sizeZ; ++zz) {
					for ( int yy = 0; yy <= sizeY; ++yy) {
						if (probability <= 1 || World.field_73012_v.nextInt(probability) == 0) {
							if (block == null) {
								list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
							} else {
								pos1.func_181079_c(sx + xx, sy + yy, sz + zz);
								state1 = World1.func_180495_p(pos1).func_177230_c();
								if (block == state1) {
									list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
								}
							}
						}
					}
				}
			}
		}
		else{
			for (int xx = 0; xx <= sizeX; ++xx) {
				for (int zz = 0; zz <= sizeZ; ++zz) {
					for ( int yy = 0; yy <= sizeY; ++yy) {
						if (probability <= 1 || World.field_73012_v.nextInt(probability) == 0) {
							if (block == null) {
								list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
							} else {
								pos1.func_181079_c(sx + xx, sy + yy, sz + zz);
								state1 = World.func_180495_p(pos1).func_177230_c();
								if (block == state1) {
									list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
								}
							}
						}
					}
				}
			}
		}

		return list;
	}

	// ================================

	public static IBlockState withPillarAxis(final IBlockState state, final EnumFacing.Axis axis ) {
		final Block block = state.func_177230_c();
		if (block instanceof BlockLog) {
			// Logs use their own axis property; a null axis maps to NONE, the bark-on-all-sides
			// variant.
			BlockLog.EnumAxis newAxis, oldAxis = BlockLog.EnumAxis.NONE;
			if (axis == EnumFacing.Axis.X) {
				newAxis = BlockLog.EnumAxis.X;
			} else if (axis == EnumFacing.Axis.Y) {
				newAxis = BlockLog.EnumAxis.Y;
			} else if (axis == EnumFacing.Axis.Z) {
				newAxis = BlockLog.EnumAxis.Z;
			} else {newAxis = oldAxis;}

			return state.func_177226_a(BlockLog.field_176299_a, newAxis);
		}
		else if ((axis != null) && (block instanceof BlockRotatedPillar)) {
			return state.func_177226_a(BlockRotatedPillar.field_176298_M, axis);
		}

		// default
		return state;
	}

	// ================================
	
	public static boolean isNotSneaking(Entity entity) {
		return !entity.func_184222_aU();
	}

	// ================================

	public static boolean isSnowingAt(final Entity entity, final BlockPos blockPos) {
		final WorldContext World1 = asProvider(entity);
		return EntityHelper.isSnowingAt(entity.field_70170_p,World1,blockPos);
	}

	/**
	 * Snow needs all of: rain in the world, a biome that allows snow at pos, and open sky above
	 * pos.
	 */
	public static boolean isSnowingAt(final World World, final WorldContext World1, final BlockPos blockPos) {
		if (World1 == null) {
			return false;
		}

		if (!World.func_72896_J()) {
			return false;
		}

		if (!World1.func_180494_b(blockPos).func_76738_d()) {
			return false;
		}

		if (!World1.canSeeSky(blockPos)) {
			return false;
		}

		return true;
	}

	// ================================

	public static boolean isOutOfBuildHeight(final BlockPos pos) {
		return isOutOfBuildHeight(pos.func_177956_o());
	}

	/**
	 * Valid heights are 0..255 inclusive.
	 */
	public static boolean isOutOfBuildHeight(final int oy) {
		if (oy > 255) {
			return true;
		} else if (oy < 0) {
			return true;
		}
		return false;
	}

	public static int getZero(){
		return 0;
	}


}
