/*
 * Grows one of several large tree forms into a world context, choosing the form from the shape
 * number: 3, 99, 98 and 97 each build a whole tree and return early, while 2 and every other value
 * build a crown and then share the straight trunk, trunk vine, canopy vine and cocoa steps at the
 * end of growTree. The generate overloads first test space with the sapling's checkTreeSpace, and
 * generateWith skips all checks. Both store the context in world, which every placement helper
 * reads, so growTree needs it set first. Most blocks go through placeIfReplaceable, so blocks it
 * rejects are left alone. onlyMatchingBlocks widens what counts as replaceable, and recordBlocks
 * adds a fence-and-slab step to shape 97.
 */
package soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCocoa;
import net.minecraft.block.BlockFence;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockVine;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public final class MegaTreeGenerator {

	/**
	 * Context that every placement and lookup goes through; it is null until generate or
	 * generateWith assigns it, and it stays set afterwards.
	 */
	public WorldContext world;
	/**
	 * Trunk footprint width; it also sets the half-width of the space check (treeW / 2, so 1 gives
	 * 0 and 4 gives 2) and scales the shape 97 branches.
	 */
	public final int treeW;
	/**
	 * Base trunk height; the random extra from heightRandomness goes into local copies, never into
	 * this field, and several branches compare against this unrandomized value.
	 */
	public final int treeH;
	/**
	 * Upper bound of the random extra height; only values above 1 are used, giving an extra of 0
	 * to heightRandomness - 1.
	 */
	public final int heightRandomness;
	/**
	 * Selects the form in growTree: 2, 3, 97, 98 and 99 have their own branches, and any other
	 * value, including the default 0, gets the small rounded crown.
	 */
	public final int shape;
	public final IBlockState trunkState;
	public final IBlockState leafState;
	/**
	 * Enables vines on the trunk and canopy and the chance of cocoa pods; shapes 3, 98 and 97
	 * never read it.
	 */
	public boolean hasVines;
	/**
	 * Optional decoration placed at fixed spots by shapes 3 and 2 and at random under the default
	 * crown; null disables it.
	 */
	public final IBlockState extraState;

	/**
	 * Read only by isReplaceable, so it changes the space check and every placement alike.
	 */
	public boolean onlyMatchingBlocks = false;
	/**
	 * Skips the chunk cache load and the column space check in growTree; generateWith sets it, and
	 * nothing in this class clears it.
	 */
	public boolean skipChecks = false;
	/**
	 * Only shape 97 reads this: it collects leaf-cluster end points and later hangs fence columns
	 * from the ones that pass the filters.
	 */
	public boolean recordBlocks = false;

	/**
	 * Uses shape 0, which falls to the default crown, and width 1.
	 */
	public MegaTreeGenerator(int height, int heightRandomness, IBlockState trunkState, IBlockState leafState, boolean hasVines, IBlockState extraState) {
		this(height, heightRandomness, trunkState, leafState, hasVines, extraState, 0);
	}

	/**
	 * Width defaults to 1, a single-column trunk.
	 */
	public MegaTreeGenerator(int height, int heightRandomness, IBlockState trunkState, IBlockState leafState, boolean hasVines, IBlockState extraState, int shape) {
		this(height, heightRandomness, trunkState, leafState, hasVines, extraState, shape, 1);
	}

	public MegaTreeGenerator(int height, int heightRandomness, IBlockState trunkState, IBlockState leafState, boolean hasVines, IBlockState extraState, int shape, int width) {
		treeH = height;
		this.heightRandomness = heightRandomness;
		this.trunkState = trunkState;
		this.leafState = leafState;
		this.hasVines = hasVines;
		this.extraState = extraState;
		this.shape = shape;
		treeW = width;
	}

	/**
	 * Wraps a plain world in a new WorldContext built from the origin with a false flag, then runs
	 * the checked path.
	 */
	public boolean generate(World world, BlockPos origin) {
		return generate(new WorldContext(world, origin, false), origin);
	}

	/**
	 * Returns false without touching world when the sapling's checkTreeSpace rejects the spot; the
	 * context is stored only on success, so a failed call leaves any previous context in place.
	 */
	public boolean generate(WorldContext world, BlockPos origin){
		if(((TreeSapling) BlockRegistry.saplingBlock).checkTreeSpace(world, origin, treeW)) {
			this.world = world;
			return growTree(origin);
		}
		return false;
	}

	/**
	 * Stores the context and sets skipChecks before growing, so neither the chunk load nor the
	 * column check runs, and the flag stays set on this instance.
	 */
	public boolean generateWith(WorldContext world, BlockPos origin) {
		this.world = world;
		skipChecks = true;
		return growTree(origin);
	}

	/**
	 * Picks the final height, checks the vertical range and, unless checks are skipped, the space
	 * above origin, then builds the chosen shape; it returns false only when the range or space
	 * check fails.
	 */
	public boolean growTree(BlockPos origin) {
		if(!skipChecks) {
			world.chunkCache.load(true, origin, treeW);
		}
		BlockPos.MutableBlockPos position = new BlockPos.MutableBlockPos(0, 0, 0);
		// treeR is the integer half-width for the space check, and treeR2 keeps the fraction; for
		// example width 3 gives 1 and 1.5, and treeR2 is passed to the shape 97 path traces.
		int treeR = treeW / 2;
		float treeR2 = treeW / 2f;
		int xa = origin.func_177958_n();
		int ya = origin.func_177956_o();
		int za = origin.func_177952_p();
		// maxHeight is an absolute y while trunkHeight is a count of blocks; both get the same
		// random extra, so maxHeight - ya always equals trunkHeight.
		int maxHeight = origin.func_177956_o() + treeH;
		int trunkHeight = treeH;
		// The guard keeps nextInt away from a bound of 0 or below, which it rejects;
		// heightRandomness 4 adds 0 to 3 blocks.
		if (heightRandomness > 1) {
			int nextInt = RandomHolder.rand.nextInt(heightRandomness);
			maxHeight += nextInt;
			trunkHeight += nextInt;
		}
		// Origins at y 0 or below and trees whose top reaches 252 fail outright.
		if (ya > 0 && maxHeight < 252) {
			if (!skipChecks && treeH > 0) {
				// Scans a (2 * treeR + 1)-wide square from one above origin to one above
				// maxHeight, and any block that isReplaceable rejects aborts the tree before
				// anything is placed. Example: width 2, ya 64 and height 10 check a 3x3 square
				// from y 65 through 75.
				for (int y = ya + 1; y < maxHeight + 2; ++y) {
					for (int x = xa - treeR; x <= xa + treeR; ++x) {
						for (int z = za - treeR; z <= za + treeR; ++z) {
							// The scan reaches maxHeight + 1, so any checked tree whose maxHeight
							// is 249 or more fails here even though it passed the earlier limit.
							if (y <= 0 || y >= 250) {
								return false;
							}
							IBlockState state = world.func_180495_p(position.func_181079_c(x, y, z));
							if(!isReplaceable(state)) {
								return false;
							}

						}
					}
				}
			}

			// top is derived from origin and trunkHeight and anchors the crowns of shapes 2, 3 and
			// 99.
			BlockPos top = origin.func_177981_b(trunkHeight);
			// Index 0 takes a null axis, 1 the X axis and 2 the Z axis; shape 3 uses 1 and 2 for
			// its horizontal arm segments, and shape 97 passes index 0 to every path trace.
			IBlockState[] trunkDirStates = new IBlockState[]{
				EntityHelper.withPillarAxis(trunkState, null),
				EntityHelper.withPillarAxis(trunkState, EnumFacing.Axis.X),
				EntityHelper.withPillarAxis(trunkState, EnumFacing.Axis.Z)
			};

			// Builds a treeW-square trunk and four arms, one on each side, that rise and carry
			// leaf pads, then returns without the shared trunk and vine steps.
			if(shape == 3){
				for(int x = 0; x < treeW; x++) {
					for(int z = 0; z < treeW; z++) {
						for(int y = 0; y < trunkHeight; y++) {
							BlockPos pos = origin.func_177982_a(x, y, z);
							placeIfReplaceable(pos, trunkState);
						}
						placeIfReplaceable(origin.func_177982_a(x, this.treeH, z), trunkDirStates[0]);
					}
				}
				BlockPos localOrigin;
				// Trees whose unrandomized treeH is above 6 get long arms that reach four blocks
				// out and carry two-level pads; shorter trees get one-step arms with a small
				// cluster of leaves.
				if(this.treeH > 6) {
					// Each arm block below is a fixed offset from its own localOrigin, which
					// shifts for the later arms: (1,0,1) for the second, (1,0,0) for the third and
					// (0,0,1) for the fourth.
					localOrigin = top;
					placeIfReplaceable(localOrigin.func_177982_a(-1, 0, 0), trunkDirStates[0]);
					placeIfReplaceable(localOrigin.func_177982_a(-2, 1, 0), trunkDirStates[0]);
					placeIfReplaceable(localOrigin.func_177982_a(-3, 1, 0), trunkDirStates[1]);
					placeIfReplaceable(localOrigin.func_177982_a(-4, 1, 0), trunkDirStates[1]);
					placeIfReplaceable(localOrigin.func_177982_a(-2, 2, 0), trunkState);
					placeIfReplaceable(localOrigin.func_177982_a(-2, 3, 0), trunkState);

					// A 3x3 leaf pad centred on the arm's outer end, one level above localOrigin;
					// the next three lines add single tips two blocks further out.
					for(int x = -1; x <= 1; x++) {
						for(int z = -1; z <= 1; z++) {
							placeIfReplaceable(localOrigin.func_177982_a(x - 4, 1, z), leafState);
						}
					}

					placeIfReplaceable(localOrigin.func_177982_a(-6, 1, 0), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(-4, 1, -2), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(-4, 1, 2), leafState);

					// Upper pad of 2x3 leaves around the vertical stub at arm offset 2, capped by
					// single leaves at its ends and on top.
					for(int x = -1; x <= 0; x++) {
						for(int z = -1; z <= 1; z++) {
							placeIfReplaceable(localOrigin.func_177982_a(x - 2, 3, z), leafState);
						}
					}

					placeIfReplaceable(localOrigin.func_177982_a(-4, 3, 0), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(-1, 3, 0), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(-2, 4, 0), leafState);
					localOrigin = top.func_177982_a(1, 0, 1);
					placeIfReplaceable(localOrigin.func_177982_a(1, 0, 0), trunkDirStates[0]);
					placeIfReplaceable(localOrigin.func_177982_a(2, 1, 0), trunkDirStates[0]);
					placeIfReplaceable(localOrigin.func_177982_a(3, 1, 0), trunkDirStates[1]);
					placeIfReplaceable(localOrigin.func_177982_a(4, 1, 0), trunkDirStates[1]);
					placeIfReplaceable(localOrigin.func_177982_a(2, 2, 0), trunkState);
					placeIfReplaceable(localOrigin.func_177982_a(2, 3, 0), trunkState);

					for(int x = -1; x <= 1; x++) {
						for(int z = -1; z <= 1; z++) {
							placeIfReplaceable(localOrigin.func_177982_a(x + 4, 1, z), leafState);
						}
					}

					placeIfReplaceable(localOrigin.func_177982_a(6, 1, 0), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(4, 1, -2), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(4, 1, 2), leafState);

					for(int x = -1; x <= 0; x++) {
						for(int z = -1; z <= 1; z++) {
							placeIfReplaceable(localOrigin.func_177982_a(x + 3, 3, z), leafState);
						}
					}

					placeIfReplaceable(localOrigin.func_177982_a(4, 3, 0), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(1, 3, 0), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(2, 4, 0), leafState);
					localOrigin = top.func_177982_a(1, 0, 0);
					placeIfReplaceable(localOrigin.func_177982_a(0, 0, -1), trunkDirStates[0]);
					placeIfReplaceable(localOrigin.func_177982_a(0, 1, -2), trunkDirStates[0]);
					placeIfReplaceable(localOrigin.func_177982_a(0, 1, -3), trunkDirStates[2]);
					placeIfReplaceable(localOrigin.func_177982_a(0, 1, -4), trunkDirStates[2]);
					placeIfReplaceable(localOrigin.func_177982_a(0, 2, -2), trunkState);
					placeIfReplaceable(localOrigin.func_177982_a(0, 3, -2), trunkState);

					// The z arms reuse the x arm pattern with the loop variables swapped in the
					// offset, so x steps along the arm and z across it.
					for(int x = -1; x <= 1; x++) {
						for(int z = -1; z <= 1; z++) {
							placeIfReplaceable(localOrigin.func_177982_a(z, 1, x - 4), leafState);
						}
					}

					placeIfReplaceable(localOrigin.func_177982_a(0, 1, -6), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(-2, 1, -4), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(2, 1, -4), leafState);

					for(int x = -1; x <= 0; x++) {
						for(int z = -1; z <= 1; z++) {
							placeIfReplaceable(localOrigin.func_177982_a(z, 3, x - 2), leafState);
						}
					}

					placeIfReplaceable(localOrigin.func_177982_a(0, 3, -4), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(0, 3, -1), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(0, 4, -2), leafState);
					localOrigin = top.func_177982_a(0, 0, 1);
					placeIfReplaceable(localOrigin.func_177982_a(0, 0, 1), trunkDirStates[0]);
					placeIfReplaceable(localOrigin.func_177982_a(0, 1, 2), trunkDirStates[0]);
					placeIfReplaceable(localOrigin.func_177982_a(0, 1, 3), trunkDirStates[2]);
					placeIfReplaceable(localOrigin.func_177982_a(0, 1, 4), trunkDirStates[2]);
					placeIfReplaceable(localOrigin.func_177982_a(0, 2, 2), trunkState);
					placeIfReplaceable(localOrigin.func_177982_a(0, 3, 2), trunkState);

					for(int x = -1; x <= 1; x++) {
						for(int z = -1; z <= 1; z++) {
							placeIfReplaceable(localOrigin.func_177982_a(z, 1, x + 4), leafState);
						}
					}

					placeIfReplaceable(localOrigin.func_177982_a(0, 1, 6), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(-2, 1, 4), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(2, 1, 4), leafState);

					for(int x = -1; x <= 0; x++) {
						for(int z = -1; z <= 1; z++) {
							placeIfReplaceable(localOrigin.func_177982_a(z, 3, x + 3), leafState);
						}
					}

					placeIfReplaceable(localOrigin.func_177982_a(0, 3, 4), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(0, 3, 1), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(0, 4, 2), leafState);

					// Twelve extras in groups of three near each arm end, at the level of top.
					if(extraState != null) {
						placeIfReplaceable(top.func_177982_a(-4, 0, 1), extraState);
						placeIfReplaceable(top.func_177982_a(-5, 0, 0), extraState);
						placeIfReplaceable(top.func_177982_a(-4, 0, -1), extraState);
						placeIfReplaceable(top.func_177982_a(5, 0, 0), extraState);
						placeIfReplaceable(top.func_177982_a(6, 0, 1), extraState);
						placeIfReplaceable(top.func_177982_a(5, 0, 2), extraState);
						placeIfReplaceable(top.func_177982_a(-1, 0, 5), extraState);
						placeIfReplaceable(top.func_177982_a(0, 0, 6), extraState);
						placeIfReplaceable(top.func_177982_a(1, 0, 5), extraState);
						placeIfReplaceable(top.func_177982_a(0, 0, -4), extraState);
						placeIfReplaceable(top.func_177982_a(1, 0, -5), extraState);
						placeIfReplaceable(top.func_177982_a(2, 0, -4), extraState);
					}

				} else {
					// Short form: each arm is one block out at top level, then one raised block
					// with three leaves beside it and one above.
					localOrigin = top;
					placeIfReplaceable(localOrigin.func_177982_a(-1, 0, 0), trunkDirStates[0]);
					placeIfReplaceable(localOrigin.func_177982_a(-1, 1, 0), trunkState);
					placeIfReplaceable(localOrigin.func_177982_a(-2, 1, 0), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(-1, 1, -1), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(-1, 1, 1), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(-1, 2, 0), leafState);
					localOrigin = top.func_177982_a(1, 0, 1);
					placeIfReplaceable(localOrigin.func_177982_a(1, 0, 0), trunkDirStates[0]);
					placeIfReplaceable(localOrigin.func_177982_a(1, 1, 0), trunkDirStates[0]);
					placeIfReplaceable(localOrigin.func_177982_a(2, 1, 0), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(1, 1, -1), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(1, 1, 1), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(1, 2, 0), leafState);
					localOrigin = top.func_177982_a(1, 0, 0);
					placeIfReplaceable(localOrigin.func_177982_a(0, 0, -1), trunkDirStates[0]);
					placeIfReplaceable(localOrigin.func_177982_a(0, 1, -1), trunkDirStates[0]);
					placeIfReplaceable(localOrigin.func_177982_a(0, 1, -2), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(-1, 1, -1), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(1, 1, -1), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(0, 2, -1), leafState);
					localOrigin = top.func_177982_a(0, 0, 1);
					placeIfReplaceable(localOrigin.func_177982_a(0, 0, 1), trunkDirStates[0]);
					placeIfReplaceable(localOrigin.func_177982_a(0, 1, 1), trunkDirStates[0]);
					placeIfReplaceable(localOrigin.func_177982_a(0, 1, 2), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(-1, 1, 1), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(1, 1, 1), leafState);
					placeIfReplaceable(localOrigin.func_177982_a(0, 2, 1), leafState);

					if(extraState != null) {
						placeIfReplaceable(top.func_177982_a(-1, 0, 1), extraState);
						placeIfReplaceable(top.func_177982_a(2, 0, 0), extraState);
						placeIfReplaceable(top.func_177982_a(1, 0, 2), extraState);
						placeIfReplaceable(top.func_177982_a(0, 0, -1), extraState);
					}
				}
				return true;
			}

			// Layered crown around top: a 5x5 layer, diagonals and a spire above, corner and side
			// points below; the shared trunk later runs up to just under it.
			if(shape == 2) {
				// Normal crown
				for(int x = -2; x <= 2; x++) {
					for(int z = -2; z <= 2; z++) {
						placeIfReplaceable(top.func_177982_a(x, 0, z), leafState);
					}
				}
				placeIfReplaceable(top.func_177982_a(1, 1, 1), leafState);
				placeIfReplaceable(top.func_177982_a(1, 1, -1), leafState);
				placeIfReplaceable(top.func_177982_a(-1, 1, 1), leafState);
				placeIfReplaceable(top.func_177982_a(-1, 1, -1), leafState);
				placeIfReplaceable(top.func_177982_a(2, -1, 2), leafState);
				placeIfReplaceable(top.func_177982_a(2, -1, -2), leafState);
				placeIfReplaceable(top.func_177982_a(-2, -1, 2), leafState);
				placeIfReplaceable(top.func_177982_a(-2, -1, -2), leafState);

				placeIfReplaceable(top.func_177982_a(0, 1, 0), leafState);
				placeIfReplaceable(top.func_177982_a(0, 2, 0), leafState);
				placeIfReplaceable(top.func_177982_a(3, 0, 0), leafState);
				placeIfReplaceable(top.func_177982_a(-3, 0, 0), leafState);
				placeIfReplaceable(top.func_177982_a(0, 0, 3), leafState);
				placeIfReplaceable(top.func_177982_a(0, 0, -3), leafState);

				placeIfReplaceable(top.func_177982_a(2, 1, 0), leafState);
				placeIfReplaceable(top.func_177982_a(-2, 1, 0), leafState);
				placeIfReplaceable(top.func_177982_a(2, -1, 0), leafState);
				placeIfReplaceable(top.func_177982_a(-2, -1, 0), leafState);
				placeIfReplaceable(top.func_177982_a(0, 1, 2), leafState);
				placeIfReplaceable(top.func_177982_a(0, 1, -2), leafState);
				placeIfReplaceable(top.func_177982_a(0, -1, 2), leafState);
				/* Extras */
				if(extraState!=null) {
					// Extras go at the four side spots around the centre one level down, the level
					// of the trunk's highest block.
					placeIfReplaceable(top.func_177982_a(1, -1, 0), extraState);
					placeIfReplaceable(top.func_177982_a(-1, -1, 0), extraState);
					placeIfReplaceable(top.func_177982_a(0, -1, 1), extraState);
					placeIfReplaceable(top.func_177982_a(0, -1, -1), extraState);
				}
			} else if(shape == 99){
				// Three leaf rings; for i = -2, -1 and 0 the ring sizes are 5, 4 and 3.
				placeBaseRings(top, 2);
				// Branch levels start 2 to 5 below maxHeight and step down by 2 to 5 each time.
				// The loop stops once y reaches half the tree height above origin.
				for(int toPlace = maxHeight - 2 - RandomHolder.rand.nextInt(4);
					toPlace > ya + (maxHeight - ya) / 2;
					toPlace -= 2 + RandomHolder.rand.nextInt(4)) {

					// Random branch angle in radians. Each branch walks five steps outward, rising
					// one block every two steps from toPlace - 3 to toPlace - 1, and its last step
					// marks where the leaf disks go.
					float f1 = RandomHolder.rand.nextFloat() * ((float) Math.PI * 2F);
					int xn = xa + (int) (0.5F + MathHelper.func_76134_b(f1) * 4.0F);
					int zn = za + (int) (0.5F + MathHelper.func_76126_a(f1) * 4.0F);
					for(int traverse = 0; traverse < 5; ++traverse) {
						// The 1.5 bias before truncation shifts the walk to xa + 1, za + 1 at
						// traverse 0; negative products truncate toward zero, so -4 + 1.5 gives
						// -2.
						xn = xa + (int) (1.5F + MathHelper.func_76134_b(f1) * traverse);
						zn = za + (int) (1.5F + MathHelper.func_76126_a(f1) * traverse);
						placeIfReplaceable(position.func_181079_c(xn, toPlace - 3 + traverse / 2, zn), trunkState);
					}

					// diskSize, 1 or 2, sets how many layers sit below toPlace; the radius is 1 -
					// v, so with diskSize 2 the disks have radius 3, 2 and 1 from bottom to top.
					int diskSize = 1 + RandomHolder.rand.nextInt(2);
					for(int y = toPlace - diskSize; y <= toPlace; ++y) {
						int v = y - toPlace;
						placeDisk(position.func_181079_c(xn, y, zn), 1 - v);
					}
				}
				// Trunk of four columns per level, each position reached from the previous one,
				// running from the top level down to two levels below origin; vines, each with a
				// two in three chance, go only on levels above origin.
				for(int y = maxHeight - ya - 1; y >= -2; y--) {
					BlockPos p = origin.func_177981_b(y);

					if(isReplaceable(p)) {
						placeIfReplaceable(p, trunkState);
						if(hasVines && y > 0) {
							placeVineChance(RandomHolder.rand, p.func_177976_e(), BlockVine.field_176278_M);
							placeVineChance(RandomHolder.rand, p.func_177978_c(), BlockVine.field_176279_N);
						}
					}
					p = p.func_177974_f();
					if(isReplaceable(p)) {
						placeIfReplaceable(p, trunkState);
						if(hasVines && y > 0) {
							placeVineChance(RandomHolder.rand, p.func_177974_f(), BlockVine.field_176280_O);
							placeVineChance(RandomHolder.rand, p.func_177978_c(), BlockVine.field_176279_N);
						}
					}
					p = p.func_177968_d();
					if(isReplaceable(p)) {
						placeIfReplaceable(p, trunkState);
						if(hasVines && y > 0) {
							placeVineChance(RandomHolder.rand, p.func_177974_f(), BlockVine.field_176280_O);
							placeVineChance(RandomHolder.rand, p.func_177968_d(), BlockVine.field_176273_b);
						}
					}
					p = p.func_177976_e();
					if(isReplaceable(p)) {
						placeIfReplaceable(p, trunkState);
						if(hasVines && y > 0) {
							placeVineChance(RandomHolder.rand, p.func_177976_e(), BlockVine.field_176278_M);
							placeVineChance(RandomHolder.rand, p.func_177968_d(), BlockVine.field_176273_b);
						}
					}
				}
				return true;
			} else if(shape == 98) {
				// Leaning trunk: dir gives the per-step shift, bendStart lies 1 to 4 levels below
				// the top and bendTimes allows 1 to 3 shifts. Example: height 10, bendStart 7 and
				// bendTimes 2 shift levels 7 and 8 one block each, and level 9 keeps the doubled
				// offset.
				EnumFacing dir = EnumFacing.Plane.HORIZONTAL.func_179518_a(RandomHolder.rand);
				int height = trunkHeight;
				int bendStart = height - RandomHolder.rand.nextInt(4) - 1;
				int bendTimes = 3 - RandomHolder.rand.nextInt(3);
				int xp = xa;
				int zp = za;
				// lastHeight ends as the y of the highest trunk block actually placed and sets the
				// crown level; if no block is placed it stays 0.
				int lastHeight = 0;
				for(int l1 = 0; l1 < height; l1++) {
					int yp = ya + l1;
					if(l1 >= bendStart && bendTimes > 0) {
						xp += dir.func_82601_c();
						zp += dir.func_82599_e();
						bendTimes--;
					}
					BlockPos pos = new BlockPos(xp, yp, zp);
					world.func_180495_p(pos);
					if(isReplaceable(pos)) {
						placeIfReplaceable(pos, trunkState);
						lastHeight = yp;
					}
				}
				// Crown over the last trunk column: a 7x7 layer without its four corners, then a
				// 3x3 layer with four single leaves two out on each axis.
				BlockPos topPos = new BlockPos(xp, lastHeight, zp);
				for(int xd = -3; xd <= 3; xd++) {
					for(int zd = -3; zd <= 3; zd++) {
						if(Math.abs(xd) != 3 || Math.abs(zd) != 3) {
							placeIfReplaceable(topPos.func_177982_a(xd, 0, zd), leafState);
						}
					}
				}
				topPos = topPos.func_177984_a();

				for(int xd = -1; xd <= 1; xd++) {
					for(int zd = -1; zd <= 1; zd++) {
						placeIfReplaceable(topPos.func_177982_a(xd, 0, zd), leafState);
					}
				}

				placeIfReplaceable(topPos.func_177982_a(0, 0, 2), leafState);
				placeIfReplaceable(topPos.func_177982_a(-2, 0, 0), leafState);
				placeIfReplaceable(topPos.func_177982_a(0, 0, -2), leafState);
				placeIfReplaceable(topPos.func_177982_a(2, 0, 0), leafState);

				//branch
				xp = xa;
				zp = za;
				// A side branch grows only when a second random direction differs from dir, three
				// times in four. It starts one or two levels below bendStart and runs 1 to 3
				// steps, each step one block outward and one up.
				EnumFacing branch = EnumFacing.Plane.HORIZONTAL.func_179518_a(RandomHolder.rand);
				if(branch != dir) {
					int low = bendStart - RandomHolder.rand.nextInt(2) - 1;
					int btLength = 1 + RandomHolder.rand.nextInt(3);
					lastHeight = 0;
					for(int l1 = low; l1 < height && btLength > 0; l1++, btLength--) {
						// Levels below 1 still use up btLength without placing anything, so a low
						// start can shorten the branch or remove it.
						if(l1 >= 1) {
							int branchY = ya + l1;
							xp += branch.func_82601_c();
							zp += branch.func_82599_e();
							BlockPos pos = new BlockPos(xp, branchY, zp);
							world.func_180495_p(pos);
							if(isReplaceable(pos)) {
								placeIfReplaceable(pos, trunkState);
								lastHeight = branchY;
							}
						}
					}
					// Leaves are placed only when at least one branch block went down: a 5x5 layer
					// without corners and a 3x3 layer above it.
					if(lastHeight > 0) {
						BlockPos brPos = new BlockPos(xp, lastHeight, zp);

						for(int xd = -2; xd <= 2; xd++) {
							for(int zd = -2; zd <= 2; zd++) {
								if(Math.abs(xd) != 2 || Math.abs(zd) != 2) {
									placeIfReplaceable(brPos.func_177982_a(xd, 0, zd), leafState);
								}
							}
						}

						brPos = brPos.func_177984_a();

						for(int xd = -1; xd <= 1; xd++) {
							for(int zd = -1; zd <= 1; zd++) {
								placeIfReplaceable(brPos.func_177982_a(xd, 0, zd), leafState);
							}
						}
					}
				}
				return true;
			} else if(shape == 97) {
				List<PathTracer.Vector3> list = null;
				if(recordBlocks) {
					list = new ArrayList<PathTracer.Vector3>();
				}
				// Slab state with its half set to TOP, used to cap each hanging fence column.
				IBlockState upperSlab = Blocks.field_150376_bx.func_176223_P().func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.TOP);
				IBlockState fence = Blocks.field_180407_aO.func_176223_P();
				// An air or null leafState turns off all leaf disks and, with them, the recorded
				// points.
				boolean hasLeaves = leafState!=null && !EntityHelper.isAir(leafState);
				// widthFactor is treeW / 4, and radiusFactor grows by 0.4 per unit of it once it
				// exceeds 1. Width 8 gives widthFactor 2, radius 1 and radiusFactor 1.8, so 11
				// side traces per layer and 29 top traces; width 4 or less keeps radiusFactor 1.
				float widthFactor = treeW / 4f;
				float radius = widthFactor / 2f;
				float radiusFactor = 1;
				if(widthFactor > 1) {
					radiusFactor += widthFactor * 0.4f;
				}
				// Solid treeW-square base up to 70% of the trunk height; for example trunkHeight
				// 20 fills levels 0 to 13.
				float stub = trunkHeight * 0.7f;
				for(int x = 0; x < treeW; x++) {
					for(int z = 0; z < treeW; z++) {
						for(int y = 0; y < stub; y++) {
							placeIfReplaceable(position.func_181079_c(xa + x, ya + y, za + z), trunkState);
						}
						placeIfReplaceable(position.func_189532_c(xa + x, ya + stub + 1, za + z), trunkDirStates[0]);
					}
				}
				int seed = 10;
				// Traces start at the centre of the square base, half a width from the corner at
				// xa, za.
				double xd = xa + treeW / 2.0;
				double zd = za + treeW / 2.0;

				//sides
				float maxLength = treeW * seed * radiusFactor;
				float maxLength2 = treeW * 3;
				float maxStub = trunkHeight * 0.25f;
				float maxStub2 = trunkHeight * 0.1f;
				// Nine side layers: ip falls from 0.6 at i 8 to 0 at i 0, so maxRadius rises from
				// 0.264 to 0.66, which lengthens the traces while maxSt, divided by maxRadius,
				// shrinks.
				for(int i = 8; i >= 0; --i) {
					float pct = 0.6f;
					float ip = (i / 8f) * pct;
					float maxRadius = (1 - ip) * 0.66f;
					float maxLen = maxLength * maxRadius;
					float maxSt = maxStub / maxRadius;
					float radMod = 1 - ip;
					// ip stays below 1, so every layer starts near 40% of treeH above origin, plus
					// 0 to 3 random blocks per trace.
					double yd = ya + (treeH * 0.4f + ip);

					int btCount = (int) (radiusFactor * 6);
					for(int s = btCount; s >= 0; --s) {
						PathTracer.Vector3 vec = EntityHelper.traceBlockPath(world, trunkDirStates[0], null, 2,
							xd, yd + RandomHolder.rand.nextInt(4), zd,
							0.5f * maxRadius, 1.5f * maxRadius, maxLen, 0.15f,
							0.25f, maxSt, treeR2, 0, widthFactor);
						// Each side trace's end seeds eight shorter traces. Each of those ends in
						// three stacked disks whose radius starts at 3, 5 or 7 and is multiplied
						// by 0.8 with truncation, for example 7, 5, 4.
						if(hasLeaves) {
							for(int l1 = 7; l1 >= 0; --l1) {
								PathTracer.Vector3 vec2 = EntityHelper.traceBlockPath(world, trunkDirStates[0], null, 2,
									vec.x, vec.y, vec.z,
									0.7f, 1.3f, maxLength2, 0.1f, 0.15f,
									maxStub2, 0, 0, 0);

								int ls = 3 + RandomHolder.rand.nextInt(3) * 2;
								for(int l2 = 0; l2 < 3; l2++) {
									position.func_189532_c(vec2.x, vec2.y + l2, vec2.z);
									placeDisk(position, ls);
									// The compound assignment truncates back to int: 5 becomes 4
									// then 3, and 3 becomes 2 then 1.
									ls *= 0.8f;
								}
								if(recordBlocks) {
									list.add(vec2);
								}
							}
						}
					}
				}
				//top
				double yd = ya + treeH * 0.3f;
				// Top traces start near 30% of treeH plus 0 to 8 blocks, and each ends in two
				// disks, radius 4 then 2 or radius 2 then 1 after scaling by 0.66.
				maxLength = treeW * 2;
				int btCount = (int) (radiusFactor * 16);
				for(int s = btCount; s >= 0; --s) {
					PathTracer.Vector3 vec = EntityHelper.traceBlockPath(world, trunkDirStates[0], null, 2,
						xd, yd + RandomHolder.rand.nextInt(9), zd,
						0.9f, 1.1f, maxLength, 0.3f,
						0.6f, maxStub, treeR2, 0, radius);
					if(hasLeaves) {
						int ls = 2 + RandomHolder.rand.nextInt(2) * 2;
						for(int l2 = 0; l2 < 2; l2++) {
							position.func_189532_c(vec.x, vec.y + l2, vec.z);
							placeDisk(position, ls);
							ls *= 0.66f;
						}
					}
				}

				//middle
				yd = ya + treeH * 0.5f;
				// Middle traces use mode 1 with negative factors and place no leaves; maxLength
				// here is 70% of the top value, treeW * 2.
				maxLength = maxLength * 0.7f;
				maxStub = trunkHeight * 0.7f;
				for(int s = 32; s >= 0; --s) {
					EntityHelper.traceBlockPath(world, trunkDirStates[0], null, 1,
						xd, yd + RandomHolder.rand.nextInt(3), zd,
						0.45f, 0.25f, maxLength, -0.35f,
						-0.2f, -maxStub, treeR2, 0, widthFactor);

				}
				// Hanging step, run only for recorded points: drop those failing the clearance
				// check four blocks below, thin the rest, then hang fence columns from each
				// survivor.
				if(recordBlocks && list!=null && !list.isEmpty()) {
					for(int l1 = list.size() - 1; l1 >= 0; --l1) {
						PathTracer.Vector3 vec = list.get(l1);
					}

					// radius2 and low are passed to checkSpawnClearance. Failing points are
					// removed by index from the end, so removals don't shift entries that have not
					// been visited yet.
					int radius2 = 16;
					int low = 5;
					for(int l1 = list.size() - 1; l1 >= 0; --l1) {
						PathTracer.Vector3 vec = list.get(l1);
						position.func_189532_c(vec.x, vec.y - 4, vec.z);
						boolean ok = EntityHelper.checkSpawnClearance(world, world.world, position, low, radius2, false);
						if(!ok) {
							list.remove(l1);
						}
					}

					//avoid crowding
					int minDist = 100;
					// Thinning marks points with y -999 instead of removing them, so indices stay
					// valid. Each unmarked outer point marks every other unmarked point within 100
					// blocks horizontally, so the last point in the list always survives.
					for(int l2 = list.size() - 1; l2 >= 0; --l2) {
						PathTracer.Vector3 vec = list.get(l2);
						if(vec.y == -999) {
							continue;
						}
						for(int l1 = list.size() - 1; l1 >= 0; --l1) {
							PathTracer.Vector3 vec2 = list.get(l1);
							if(vec2.y == -999) {
								continue;
							}
							if(vec == vec2) {
								continue;
							}
							double dist = EntityHelper.distance(vec.x, 0, vec.z, vec2.x, 0, vec2.z);
							if(dist < minDist) {
								vec2.y = -999;
							}
						}
					}

					// Removes the marked points, again iterating from the end.
					for(int l1 = list.size() - 1; l1 >= 0; --l1) {
						PathTracer.Vector3 vec = list.get(l1);
						if(vec.y == -999) {
							list.remove(l1);
						}
					}

					//Fall
					for(int l1 = list.size() - 1; l1 >= 0; --l1) {
						PathTracer.Vector3 vec = list.get(l1);
						position.func_189532_c(vec.x, vec.y - 4, vec.z);
						// Column length is the ground depth plus 2, reduced by 1 to 5 with a one
						// in four chance.
						int depth = EntityHelper.getDepthToGround(world, position);
						depth += 2;
						if(RandomHolder.rand.nextInt(4) == 0) {
							depth -= 1 + RandomHolder.rand.nextInt(5);
						}

						int xp = (int) vec.x;
						int zp = (int) vec.z;
						int lastHeight = (int) vec.y - 1;
						int xA = xp;
						int zA = zp;
						int xB = xp;
						int zB = zp;
						IBlockState connectedFence;
						// A coin flip sets the axis along which the side pair is spread, one block
						// either side of the point. It also picks a fence state with the two
						// connection properties for that axis set.
						if(RandomHolder.rand.nextInt(2) == 0) {
							xA--;
							xB++;
							connectedFence = fence.func_177226_a(BlockFence.field_176525_b, true).func_177226_a(BlockFence.field_176528_N, true);
						} else {
							zA--;
							zB++;
							connectedFence = fence.func_177226_a(BlockFence.field_176526_a, true).func_177226_a(BlockFence.field_176527_M, true);
						}
						// Places from lastHeight - depth up to lastHeight, writing directly so
						// existing blocks are overwritten; the middle column gets a connected
						// fence on only one level in six.
						for (int d = depth; d >= 0; --d) {
							position.func_181079_c(xA, lastHeight - d, zA);
							world.setBlockState(position, fence, 2);
							position.func_181079_c(xB, lastHeight - d, zB);
							world.setBlockState(position, fence, 2);
							if(RandomHolder.rand.nextInt(6) == 0) {
								position.func_181079_c(xp, lastHeight - d, zp);
								world.setBlockState(position, connectedFence, 2);
							}
						}
						// Slabs replace the lowest level of all three columns.
						position.func_181079_c(xA, lastHeight - depth, zA);
						world.setBlockState(position, upperSlab, 2);
						position.func_181079_c(xB, lastHeight - depth, zB);
						world.setBlockState(position, upperSlab, 2);
						position.func_181079_c(xp, lastHeight - depth, zp);
						world.setBlockState(position, upperSlab, 2);
					}
					return true;
				}
				return true;
			} else {
				// Default crown over four levels: j3 runs from -3 to 0, and because Java division
				// truncates toward zero, k3 is 2, 2, 1, 1, giving two 5x5 layers under two 3x3
				// layers.
				for (int sy = maxHeight - 3; sy <= maxHeight; ++sy) {

					int j3 = sy - maxHeight, k3 = 1 - j3 / 2;
					for (int lxp = xa - k3; lxp <= xa + k3; ++lxp) {
						int px = Math.abs(lxp - xa);
						for (int lzp = za - k3; lzp <= za + k3; ++lzp) {
							int pz = Math.abs(lzp - za);
							// && binds before ||, so corners are kept with a one in two chance on
							// the lower three levels and dropped on the top level; every
							// non-corner is placed.
							if(px != k3 || pz != k3 || RandomHolder.rand.nextInt(2) != 0 && j3 != 0) {
								BlockPos position2 = new BlockPos(lxp, sy, lzp);
								world.func_180495_p(position2);
								world.func_180495_p(position2).func_177230_c();
								if(placeIfReplaceable(position2, leafState)) {
									world.setBlockState(position2, leafState, 2);
									if(extraState != null) {
										// Extras hang below a placed leaf with a one in four
										// chance, only when both blocks below are air and sy is
										// above 2.
										BlockPos lower = new BlockPos(lxp, sy - 1, lzp);
										BlockPos topper = new BlockPos(lxp, sy - 2, lzp);
										if(EntityHelper.isAir(world, lower) && EntityHelper.isAir(world, topper) && sy > 2) {
											if(RandomHolder.rand.nextInt(4) == 0) {
												world.setBlockState(lower, extraState, 2);
											}
										}
									}
								}
							}
						}
					}
				}
			}

			//trunk
			for (int i1 = maxHeight - ya - 1; i1 >= 0; --i1) {
				// Shared single-column trunk for shape 2 and the default crown, from level
				// trunkHeight - 1 down to 0. A vine needs the trunk block to be placed, a level
				// above 0 and air beside it, and each side gets one with a two in three chance.
				if(placeIfReplaceable(origin.func_177981_b(i1), trunkState)) {
					if(hasVines && i1 > 0) {
						if(RandomHolder.rand.nextInt(3) > 0 && EntityHelper.isAir(world, origin.func_177982_a(-1, i1, 0))) {
							placeVine(origin.func_177982_a(-1, i1, 0), BlockVine.field_176278_M);
						}
						if(RandomHolder.rand.nextInt(3) > 0 && EntityHelper.isAir(world, origin.func_177982_a(1, i1, 0))) {
							placeVine(origin.func_177982_a(1, i1, 0), BlockVine.field_176280_O);
						}
						if(RandomHolder.rand.nextInt(3) > 0 && EntityHelper.isAir(world, origin.func_177982_a(0, i1, -1))) {
							placeVine(origin.func_177982_a(0, i1, -1), BlockVine.field_176279_N);
						}
						if(RandomHolder.rand.nextInt(3) > 0 && EntityHelper.isAir(world, origin.func_177982_a(0, i1, 1))) {
							placeVine(origin.func_177982_a(0, i1, 1), BlockVine.field_176273_b);
						}
					}
				}
			}

			if(hasVines) {
				for (int sy = maxHeight - 3; sy <= maxHeight; ++sy) {
					// Canopy vines scan a wider square, radius 3 on the lower two levels and 2 on
					// the upper two, and test each block with isLeaves. Each of the four positions
					// p to p4 beside a leaf gets a vine column with a one in four chance if it is
					// air.
					int j3 = sy - maxHeight, k3 = 2 - j3 / 2;
					for (int lxp = xa - k3; lxp <= xa + k3; ++lxp) {
						for (int lzp = za - k3; lzp <= za + k3; ++lzp) {
							BlockPos position2 = position.func_181079_c(lxp, sy, lzp);
							if(world.func_180495_p(position2).func_177230_c().isLeaves(world.func_180495_p(position2), world, position2)) {
								BlockPos p = position.func_177976_e();
								BlockPos p2 = position.func_177974_f();
								BlockPos p3 = position.func_177978_c();
								BlockPos p4 = position.func_177968_d();

								if(RandomHolder.rand.nextInt(4) == 0 && EntityHelper.isAir(world, p)) {
									placeVineColumn(p, BlockVine.field_176278_M);
								}
								if(RandomHolder.rand.nextInt(4) == 0 && EntityHelper.isAir(world, p2)) {
									placeVineColumn(p2, BlockVine.field_176280_O);
								}
								if(RandomHolder.rand.nextInt(4) == 0 && EntityHelper.isAir(world, p3)) {
									placeVineColumn(p3, BlockVine.field_176279_N);
								}
								if(RandomHolder.rand.nextInt(4) == 0 && EntityHelper.isAir(world, p4)) {
									placeVineColumn(p4, BlockVine.field_176273_b);
								}

							}
						}
					}
				}

				// Cocoa appears one time in five, and only when maxHeight - treeH exceeds 3. It
				// covers two levels starting five below maxHeight, and each horizontal facing gets
				// a pod of age 0 to 2 with a one in three chance.
				if(RandomHolder.rand.nextInt(5) == 0 && maxHeight - treeH > 3) {
					for (int i1 = 0; i1 < 2; ++i1) {
						for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
							if(RandomHolder.rand.nextInt(3) == 0) {
								EnumFacing opposite = facing.func_176734_d();
								placeCocoa(RandomHolder.rand.nextInt(3), origin.func_177982_a(opposite.func_82601_c(), maxHeight - ya - 5 + i1, opposite.func_82599_e()), facing);
							}
						}
					}
				}
			}
			return true;
		}
		return false;
	}

	//Common util methods
	private void placeCocoa(int age, BlockPos pos, EnumFacing dir) {
		world.setBlockState(pos, Blocks.field_150375_by.func_176223_P().func_177226_a(BlockCocoa.field_176501_a, age).func_177226_a(BlockCocoa.field_185512_D, dir), 2);
	}
	private void placeVine(BlockPos pos, PropertyBool dir) {
		world.setBlockState(pos, Blocks.field_150395_bd.func_176223_P().func_177226_a(dir, true), 2);
	}
	/**
	 * Places a vine, then up to four more along the column while each next block is air, so a
	 * column is 1 to 5 vines long.
	 */
	private void placeVineColumn(BlockPos pos, PropertyBool dir) {
		placeVine(pos, dir);
		pos = pos.func_177977_b();
		int height = 4;
		while (EntityHelper.isAir(world, pos) && height > 0) {
			placeVine(pos, dir);
			pos = pos.func_177977_b();
			height--;
		}
	}
	/**
	 * nextInt(3) > 0 gives a two in three chance; occupied spots are skipped.
	 */
	private void placeVineChance(Random rand, BlockPos pos, PropertyBool dir) {
		if(rand.nextInt(3) > 0 && EntityHelper.isAir(world, pos)) {
			placeVine(pos, dir);
		}
	}
	/**
	 * A null state returns false without reading the world. Otherwise the current state decides,
	 * and the return value tells callers whether a block was written.
	 */
	private boolean placeIfReplaceable(BlockPos pos, IBlockState toPlace) {
		if(toPlace==null) return false;
		IBlockState state = world.func_180495_p(pos);
		if(isReplaceable(state)) {
			world.setBlockState(pos, toPlace, 2);
			return true;
		}
		return false;
	}
	/**
	 * Blocks not admitted by the onlyMatchingBlocks rule fall back to
	 * EntityHelper.isReplaceableState.
	 */
	private boolean isReplaceable(IBlockState state) {
		Block block = state.func_177230_c();
		// With onlyMatchingBlocks set, fertile blocks from the allowed domain also count as
		// replaceable, even if the replaceable-state test would reject them.
		if(onlyMatchingBlocks && BlockRegistry.isFertile(block)) {
			if(EntityHelper.getDomain(block).equals(RandomHolder.allowedBlockName)) {
				return true;
			}
		}
		return EntityHelper.isReplaceableState(state);
	}
	private boolean isReplaceable(BlockPos pos) {
		IBlockState state = world.func_180495_p(pos);
		return isReplaceable(state);
	}
	/**
	 * Places the union of four circles of radius size, centred at (0,0), (1,0), (0,1) and (1,1),
	 * which is why the loops run from -size to size + 1. Example: size 3 places (4, 0) because it
	 * lies 3 from (1, 0).
	 */
	protected void placeRingLayer(BlockPos pos, int size) {
		int sizeSq = size * size;
		for (int x = -size; x <= (size + 1); x++) {
			for (int z = -size; z <= (size + 1); z++) {
				final int dx2 = x * x;
				final int dz2 = z * z;
				int pxn = x - 1;
				int pzn = z - 1;
				final int pxn2 = pxn * pxn;
				final int pzn2 = pzn * pzn;
				final int dxpzn2 = pxn2 + dz2;
				final int pxndz2 = dx2 + pzn2;
				if((dx2 + dz2) <= sizeSq || (pxn2 + pzn2) <= sizeSq || dxpzn2 <= sizeSq || pxndz2 <= sizeSq) {
					placeIfReplaceable(pos.func_177982_a(x, 0, z), leafState);
				}
			}
		}

	}
	/**
	 * Filled circle of all points with x² + z² at most maxDist²; radius 2 covers 13 blocks and
	 * radius 0 only the centre.
	 */
	protected void placeDisk(BlockPos pos, int maxDist) {
		int maxDistSq = maxDist * maxDist;
		for (int x = -maxDist; x <= maxDist; ++x) {
			for (int z = -maxDist; z <= maxDist; ++z) {
				final int dx2 = x * x;
				final int dz2 = z * z;
				if((dx2 + dz2) <= maxDistSq) {
					placeIfReplaceable(pos.func_177982_a(x, 0, z), leafState);
				}
			}
		}
	}
	/**
	 * Each layer goes to placeRingLayer at the position func_177981_b(i) gives, with size + 1 - i
	 * growing as i falls.
	 */
	private void placeBaseRings(BlockPos pos, int size) {
		for (int i = -2; i <= 0; ++i) {
			BlockPos p = pos.func_177981_b(i);
			placeRingLayer(p, size + 1 - i);
		}
	}

}
