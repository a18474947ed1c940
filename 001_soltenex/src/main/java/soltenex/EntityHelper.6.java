package soltenex;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public final class EntityHelper {
	public static final AxisAlignedBB EMPTY_BOX;
	public static final AxisAlignedBB DEFAULT_BOUNDS;

	public static PathHelper.CollisionResult traceMovement(World world, IBlockAccess access, PathHelper.Vector3 initpos, PathHelper.Vector3 delta, boolean travel, boolean collision) {
		return traceMovement(world, access, initpos, delta, travel, collision, false);
	}

	public static PathHelper.CollisionResult traceMovement(World world, IBlockAccess access, PathHelper.Vector3 initpos, PathHelper.Vector3 delta, boolean travel, boolean collision, boolean isFalling) {
		return traceMovement(world, access, initpos, delta, travel, collision, isFalling, DEFAULT_BOUNDS);
	}

	// Steps along the movement in increments of a third of the box width and stops at the first block collision box the moving bounds hit.
	public static PathHelper.CollisionResult traceMovement(World world, IBlockAccess access, PathHelper.Vector3 initPos, PathHelper.Vector3 delta, boolean travel, boolean collision, boolean isFalling, AxisAlignedBB initbb) {
		PathHelper.CollisionResult mop = new PathHelper.CollisionResult(initPos.copy());
		List<AxisAlignedBB> aabbs = new ArrayList();
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(0, 0, 0);
		Block magic = Blocks.field_150350_a;
		IBlockState magicstate = magic.func_176223_P();
		boolean ga = false;
		AxisAlignedBB bb = EMPTY_BOX;
		boolean isinair = false;
		PathHelper.Vector3 dvec = getDirectionVector(initPos, delta);
		// The step is a third of the box width, so a step is narrower than the box and a thin
		// block box is not stepped over. It is clamped to 0.05 so a zero-width box still advances.
		// For example, width 0.6 gives s = 0.198.
		float s = (float) (initbb.field_72336_d - initbb.field_72340_a) * 0.33F;
		if (s < 0.05F) {
			s = 0.05F;
		}

		// Cell lookups happen only when a sample lands in a new block cell. Otherwise the previous
		// cell's boxes in aabbs and bb are reused, so samples must keep going forward for that
		// reuse to hold.
		int total = (int) (getMoveLength(initPos, delta) / s);
		if (total <= 0) {
			return mop;
		} else {
			float traveled = 0.0F;
			EnumFacing dir = getFacingFromVector(dvec.x, dvec.y, dvec.z);

			// Runs total+1 samples, so the last sample can go up to one step past the movement
			// length. For example, length 2.0 with s = 0.198 gives total = 10, 11 samples and
			// traveled up to 2.178.
			for (int i = total; i >= 0; --i) {
				traveled += s;
				double qposx = initPos.x + dvec.x * traveled;
				double qposy = initPos.y + dvec.y * traveled;
				double qposz = initPos.z + dvec.z * traveled;
				int i_ax = MathHelper.func_76128_c(qposx);
				int i_ay = MathHelper.func_76128_c(qposy);
				int i_az = MathHelper.func_76128_c(qposz);
				if (!PathHelper.isSamePosition(pos, i_ax, i_ay, i_az)) {
					pos.func_181079_c(i_ax, i_ay, i_az);
					IBlockState iblockstate1 = access.func_180495_p(pos);
					Block block = iblockstate1.func_177230_c();
					if (!isPassable(block)) {
						ga = false;
						isinair = isNotSolid(iblockstate1);
						aabbs.clear();
						bb = new AxisAlignedBB((double) i_ax, (double) i_ay, (double) i_az, (double) (i_ax + 1), (double) (i_ay + 1), (double) (i_az + 1));
						iblockstate1.func_185908_a(world, pos, bb, aabbs, (Entity) null, false);
					} else {
						ga = true;
					}
				}

				// Skips the overlap test when the current cell is passable, when falling through a
				// non-solid block, or when a collision-only trace finds a cell with no boxes.
				if (ga || isFalling && isinair || collision && !travel && aabbs.isEmpty()) {
					continue;
				}

				// In travel mode a cell with no collision boxes is tested against its whole unit
				// cube, so an empty but non-passable block still stops the trace.
				if (travel && aabbs.isEmpty()) {
					boolean hacollision = intersects(bb, qposx + (double) initbb.field_72340_a, qposy + (double) initbb.field_72338_b, qposz + (double) initbb.field_72339_c, qposx + (double) initbb.field_72336_d, qposy + (double) initbb.field_72337_e, qposz + (double) initbb.field_72334_f);
					if (hacollision) {
						// initPos is written in place and becomes hitVec, so the caller's start
						// vector ends up holding the hit point.
						initPos.x = qposx;
						initPos.y = qposy;
						initPos.z = qposz;
						mop.hitVec = initPos;
						mop.blockPos = pos;
						mop.facing = dir;
						mop.hit = true;
						// Break leads to the same return as in the other branch. The result keeps
						// the last position reached before the hit.
						break;
					}

					mop.hitVec.x = qposx;
					mop.hitVec.y = qposy;
					mop.hitVec.z = qposz;
				} else {
					for (int h = aabbs.size() - 1; h >= 0; --h) {
						AxisAlignedBB aabb0 = (AxisAlignedBB) aabbs.get(h);
						if (intersects(aabb0, qposx + (double) initbb.field_72340_a, qposy + (double) initbb.field_72338_b, qposz + (double) initbb.field_72339_c, qposx + (double) initbb.field_72336_d, qposy + (double) initbb.field_72337_e, qposz + (double) initbb.field_72334_f)) {
							initPos.x = qposx;
							initPos.y = qposy;
							initPos.z = qposz;
							mop.hitVec = initPos;
							mop.blockPos = pos;
							mop.facing = dir;
							mop.hit = true;
							return mop;
						}

						// Without a hit, hitVec follows each sample, so after the loop it holds
						// the last position checked.
						mop.hitVec.x = qposx;
						mop.hitVec.y = qposy;
						mop.hitVec.z = qposz;
					}
				}
			}

			return mop;
		}
	}

	public static boolean sweepHitsBox(IBlockAccess access, PathHelper.Vector3 initpos, PathHelper.Vector3 delta, boolean travel, AxisAlignedBB initbb) {
		return sweepHitsBox(access, initpos, delta, travel, initbb, false);
	}

	// Sweeps the box along the movement and reports whether it overlaps any block bounding box on the way.
	public static boolean sweepHitsBox(IBlockAccess access, PathHelper.Vector3 initpos, PathHelper.Vector3 delta, boolean travel, AxisAlignedBB initbb, boolean isFalling) {
		boolean ga = false;
		boolean flag = false;
		// The swept box is centred on x and z with half-width aax. Its base sits at the sample's y
		// and it rises by the full height aay. Only the x half-width is used for both horizontal
		// axes.
		double aax = (initbb.field_72336_d - initbb.field_72340_a) / 2.0D;
		double aay = initbb.field_72337_e - initbb.field_72338_b;
		double aaz = (initbb.field_72334_f - initbb.field_72339_c) / 2.0D;
		AxisAlignedBB bb = EMPTY_BOX;
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(0, 0, 0);
		Block magic = Blocks.field_150350_a;
		IBlockState magicstate = magic.func_176223_P();
		PathHelper.Vector3 dvec = getDirectionVector(initpos, delta);
		float s = (float) (initbb.field_72336_d - initbb.field_72340_a) * 0.33F;
		if (s < 0.05F) {
			s = 0.05F;
		}

		float d = getMoveLength(initpos, delta);
		if (d <= 0.0F) {
			return false;
		} else {
			float f = 0.0F;

			while (f < d) {
				// The position advances by the fraction f/d of the direction vector. Unlike
				// traceMovement, sampling stops before f reaches d. For example, d = 1.2 and s =
				// 0.198 sample f = 0 to 1.188 in 7 steps.
				float r = f / d;
				double qposx = initpos.x + dvec.x * (double) r;
				double qposy = initpos.y + dvec.y * (double) r;
				double qposz = initpos.z + dvec.z * (double) r;
				int i_ax = MathHelper.func_76128_c(qposx);
				int i_ay = MathHelper.func_76128_c(qposy);
				int i_az = MathHelper.func_76128_c(qposz);
				if (!PathHelper.isSamePosition(pos, i_ax, i_ay, i_az)) {
					pos.func_181079_c(i_ax, i_ay, i_az);
					IBlockState iblockstate1 = access.func_180495_p(pos);
					Block block0 = iblockstate1.func_177230_c();
					if (!isPassable(block0) && !isFalling || !BlockRegistry.isInAnyGroup(block0)) {
						ga = false;
						// In travel mode blocks marked by shouldSkipBox count as empty, so they
						// never block the sweep.
						if (travel && shouldSkipBox(access, iblockstate1, pos)) {
							bb = EMPTY_BOX;
						} else {
							bb = getBoundingBox(access, iblockstate1, pos);
						}
					} else {
						ga = true;
					}
				}

				// bb is relative to its block, so the cell coordinates are added before testing
				// overlap.
				if (!ga && bb != null && intersects(qposx - aax, qposy, qposz - aax, qposx + aax, qposy + aay, qposz + aax, (double) i_ax + bb.field_72340_a, (double) i_ay + bb.field_72338_b, (double) i_az + bb.field_72339_c, (double) i_ax + bb.field_72336_d, (double) i_ay + bb.field_72337_e, (double) i_az + bb.field_72334_f)) {
					return true;
				}

				f += s;
			}

			return false;
		}
	}

	public static boolean isNotSolid(IBlockState state) {
		return !state.func_185904_a().func_76218_k();
	}

	/**
	 * Strict comparisons, so boxes that only share a face do not intersect.
	 */
	public static boolean intersects(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, double otherMinX, double otherMinY, double otherMinZ, double otherMaxX, double otherMaxY, double otherMaxZ) {
		return minX < otherMaxX && maxX > otherMinX && minY < otherMaxY && maxY > otherMinY && minZ < otherMaxZ && maxZ > otherMinZ;
	}

	public static boolean intersects(AxisAlignedBB box, double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return box.field_72340_a < maxX && box.field_72336_d > minX && box.field_72338_b < maxY && box.field_72337_e > minY && box.field_72339_c < maxZ && box.field_72334_f > minZ;
	}

	public static boolean intersects(AxisAlignedBB box, AxisAlignedBB anotherBox) {
		return box.field_72340_a < anotherBox.field_72336_d && box.field_72336_d > anotherBox.field_72340_a && box.field_72338_b < anotherBox.field_72337_e && box.field_72337_e > anotherBox.field_72338_b && box.field_72339_c < anotherBox.field_72334_f && box.field_72334_f > anotherBox.field_72339_c;
	}

	// Two-dimensional rectangle overlap.
	public static boolean intersects(double minX, double minY, double maxX, double maxY, double otherMinX, double otherMinY, double otherMaxX, double otherMaxY) {
		return minX < otherMaxX && maxX > otherMinX && minY < otherMaxY && maxY > otherMinY;
	}

	/**
	 * Inclusive comparisons, so boxes that share a face or an edge count as touching, unlike
	 * intersects.
	 */
	public static boolean touches(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, double otherMinX, double otherMinY, double otherMinZ, double otherMaxX, double otherMaxY, double otherMaxZ) {
		return minX <= otherMaxX && maxX >= otherMinX && minY <= otherMaxY && maxY >= otherMinY && minZ <= otherMaxZ && maxZ >= otherMinZ;
	}

	public static boolean touches(AxisAlignedBB box, double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return box.field_72340_a <= maxX && box.field_72336_d >= minX && box.field_72338_b <= maxY && box.field_72337_e >= minY && box.field_72339_c <= maxZ && box.field_72334_f >= minZ;
	}

	public static boolean touches(AxisAlignedBB box, AxisAlignedBB anotherBox) {
		return box.field_72340_a <= anotherBox.field_72336_d && box.field_72336_d >= anotherBox.field_72340_a && box.field_72338_b <= anotherBox.field_72337_e && box.field_72337_e >= anotherBox.field_72338_b && box.field_72339_c <= anotherBox.field_72334_f && box.field_72334_f >= anotherBox.field_72339_c;
	}

	// Two-dimensional rectangle overlap, edges included.
	public static boolean touches(double minX, double minY, double maxX, double maxY, double otherMinX, double otherMinY, double otherMaxX, double otherMaxY) {
		return minX <= otherMaxX && maxX >= otherMinX && minY <= otherMaxY && maxY >= otherMinY;
	}

	public static boolean hasCollision(IBlockAccess access, BlockPos pos, Entity entity) {
		AxisAlignedBB entitybb = entity.func_174813_aQ();
		// This holds the full width of the box, not half, even though it is named radius.
		float entity_radius = (float) (entitybb.field_72336_d - entitybb.field_72340_a);
		float entity_high = (float) (entitybb.field_72337_e - entitybb.field_72338_b);
		return hasCollision(entity.field_70170_p, access, pos, entity_radius, entity_high);
	}

	public static boolean hasCollision(World world, IBlockAccess access, BlockPos pos, AxisAlignedBB entitybb) {
		float entity_radius = (float) (entitybb.field_72336_d - entitybb.field_72340_a);
		float entity_high = (float) (entitybb.field_72337_e - entitybb.field_72338_b);
		return hasCollision(world, access, pos, entity_radius, entity_high);
	}

	public static boolean hasCollision(World world, BlockPos pos, float entity_radius, float entity_high) {
		// This overload rounds the radius, while the IBlockAccess overload truncates it. The same
		// width can therefore give different search extents.
		int entity_iradius = Math.round(entity_radius);
		int entity_ihigh = Math.round(entity_high);
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		// The context spans the entity's size around pos in every direction, so the cells the full
		// check reads are covered.
		return hasCollision(world, new WorldContext(world, x - entity_iradius, y - entity_ihigh, z - entity_iradius, x + entity_iradius, y + entity_ihigh, z + entity_iradius, 0, false), pos, entity_radius, entity_high);
	}

	// Checks every block in the entity-sized column above the position for a bounding box.
	public static boolean hasCollision(World world, IBlockAccess access, BlockPos pos, float entity_radius, float entity_high) {
		// Truncation means a width below 1 checks a single column. For example, width 0.6 gives
		// radius 0, and height 1.8 rounds to 2, so cells y to y+2 at (x, z) are checked.
		int entity_iradius = (int) entity_radius;
		int entity_ihigh = Math.round(entity_high);
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		int x0 = x - entity_iradius;
		int z0 = z - entity_iradius;
		int x1 = x + entity_iradius;
		int y1 = y + entity_ihigh;
		int z1 = z + entity_iradius;
		int dx = x - entity_iradius;
		int dy = y;
		int dz = z - entity_iradius;
		BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

		// Covers (2r+1) by (2r+1) columns and ihigh+1 layers starting at pos's own y. It returns
		// on the first cell that yields any bounding box, so it gives no count or position.
		for (int ddy = entity_ihigh; ddy >= 0; --ddy) {
			for (int ddx = entity_iradius * 2; ddx >= 0; --ddx) {
				for (int ddz = entity_iradius * 2; ddz >= 0; --ddz) {
					mutablePos.func_181079_c(dx + ddx, dy + ddy, dz + ddz);
					AxisAlignedBB boundingBox = getBoundingBox(access, mutablePos);
					if (boundingBox != null) {
						return true;
					}
				}
			}
		}

		return false;
	}

	public static boolean hasCollisionAt(IBlockAccess access, BlockPos pos, Entity entity) {
		AxisAlignedBB entitybb = entity.func_174813_aQ();
		float entity_radius = (float) (entitybb.field_72336_d - entitybb.field_72340_a);
		float entity_high = (float) (entitybb.field_72337_e - entitybb.field_72338_b);
		return hasCollisionAt(entity.field_70170_p, access, pos, entity_radius, entity_high);
	}

	public static boolean hasCollisionAt(World world, IBlockAccess access, BlockPos pos, AxisAlignedBB entitybb) {
		float entity_radius = (float) (entitybb.field_72336_d - entitybb.field_72340_a);
		float entity_high = (float) (entitybb.field_72337_e - entitybb.field_72338_b);
		return hasCollisionAt(world, access, pos, entity_radius, entity_high);
	}

	public static boolean hasCollisionAt(World world, BlockPos pos, float entity_radius, float entity_high) {
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		// Here the extents truncate both radius and height, unlike hasCollision, which rounds
		// them.
		return hasCollisionAt(world, new WorldContext(world, x - (int) entity_radius, y - (int) entity_high, z - (int) entity_radius, x + (int) entity_radius, y + (int) entity_high, z + (int) entity_radius, 0, false), pos, entity_radius, entity_high);
	}
}
