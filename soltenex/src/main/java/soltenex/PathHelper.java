package soltenex;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Vectors, ray results and the small position and angle checks used while tracing paths.
 */
public class PathHelper
{
	/** Corner slots of a connected texture, one per neighbour direction of a face. */
	public static final int CORNER_A = 0;
	public static final int CORNER_B = 1;
	public static final int CORNER_C = 2;
	public static final int CORNER_D = 3;

	/**
	 * A mutable vector in double precision.
	 */
	public static class Vector3
	{
		public double x;
		public double y;
		public double z;

		public Vector3(double x, double y, double z)
		{
			this.x = x;
			this.y = y;
			this.z = z;
		}

		/** The corner of the block, not its centre. */
		public Vector3(BlockPos pos)
		{
			this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}

		public Vector3 copy()
		{
			return new Vector3(this.x, this.y, this.z);
		}
	}

	/**
	 * What a movement or a ray met: the point reached, and the block or entity hit. pos and hitVec
	 * start as the same vector.
	 */
	public static class CollisionResult
	{
		public Vector3 pos;
		public Vector3 hitVec;
		public BlockPos blockPos;
		public EnumFacing facing;
		public Entity entity;
		public boolean hit;
		public boolean reachable;

		public CollisionResult(Vector3 pos)
		{
			this.pos = pos;
			// Until one field is reassigned, writing x, y or z through either one changes both.
			this.hitVec = pos;
		}

		public CollisionResult(Entity entity, Vector3 pos, EnumFacing facing)
		{
			this(pos);
			this.entity = entity;
			this.facing = facing;
		}

		public boolean isHit()
		{
			return this.hit;
		}

		/** True when a block stopped the movement. */
		public boolean isBlocked()
		{
			return this.hit && this.blockPos != null;
		}
	}

	/**
	 * The result of a ray through the blocks: the block and face met, or a miss.
	 */
	public static class TraceResult
	{
		public Vector3 hitVec;
		public BlockPos blockPos;
		public EnumFacing facing;

		public boolean isMiss()
		{
			return this.blockPos == null;
		}
	}

	/**
	 * The six faces of a block, each with its four neighbour offsets in the plane of the face,
	 * going round the face so that neighbouring offsets meet at a corner.
	 */
	public enum CardinalDirection
	{
		/**
		 * Offsets 0 and 2 are opposite, as are 1 and 3. The getters hand out the stored vectors,
		 * which are mutable and shared by every caller.
		 */
		DOWN(new Vector3(0, 0, 1), new Vector3(1, 0, 0), new Vector3(0, 0, -1), new Vector3(-1, 0, 0)),
		UP(new Vector3(0, 0, -1), new Vector3(1, 0, 0), new Vector3(0, 0, 1), new Vector3(-1, 0, 0)),
		NORTH(new Vector3(0, 1, 0), new Vector3(-1, 0, 0), new Vector3(0, -1, 0), new Vector3(1, 0, 0)),
		SOUTH(new Vector3(0, 1, 0), new Vector3(1, 0, 0), new Vector3(0, -1, 0), new Vector3(-1, 0, 0)),
		WEST(new Vector3(0, 1, 0), new Vector3(0, 0, 1), new Vector3(0, -1, 0), new Vector3(0, 0, -1)),
		EAST(new Vector3(0, 1, 0), new Vector3(0, 0, -1), new Vector3(0, -1, 0), new Vector3(0, 0, 1));

		private final Vector3 offset0;
		private final Vector3 offset1;
		private final Vector3 offset2;
		private final Vector3 offset3;

		CardinalDirection(Vector3 offset0, Vector3 offset1, Vector3 offset2, Vector3 offset3)
		{
			this.offset0 = offset0;
			this.offset1 = offset1;
			this.offset2 = offset2;
			this.offset3 = offset3;
		}

		public Vector3 getOffset0()
		{
			return this.offset0;
		}

		public Vector3 getOffset1()
		{
			return this.offset1;
		}

		public Vector3 getOffset2()
		{
			return this.offset2;
		}

		public Vector3 getOffset3()
		{
			return this.offset3;
		}
	}

	/** Particles are only made on the client, for an entity that is still in a world. */
	public static boolean canSpawnParticles(Entity entity)
	{
		return isValid(entity) && EntityHelper.isRemote(entity);
	}

	public static boolean isValid(double x, double y, double z)
	{
		// NaN and both infinities count as invalid.
		return Double.isFinite(x) && Double.isFinite(y) && Double.isFinite(z);
	}

	/** An entity that exists, is alive and has a world. */
	public static boolean isValid(Entity entity)
	{
		return entity != null && !entity.field_70128_L && entity.field_70170_p != null;
	}

	public static boolean isSamePos(BlockPos a, BlockPos b)
	{
		// Two nulls are the same position, and one null never matches.
		if (a == null || b == null)
			return a == b;
		return isSamePosition(a, b.func_177958_n(), b.func_177956_o(), b.func_177952_p());
	}

	public static boolean isSamePosition(BlockPos pos, int x, int y, int z)
	{
		return pos.func_177958_n() == x && pos.func_177956_o() == y && pos.func_177952_p() == z;
	}

	/** True while a walk stays in the cell it last looked up. */
	public static boolean isCachedPos(BlockPos pos, int x, int y, int z)
	{
		return isSamePosition(pos, x, y, z);
	}

	/** True while a walk stays in the cell it last looked up. */
	public static boolean isSkipped(BlockPos pos, int x, int y, int z)
	{
		return isSamePosition(pos, x, y, z);
	}

	/** Positions above or below the world's build range, or beyond its border. */
	public static boolean isOutOfRange(BlockPos pos, int x, int y, int z)
	{
		// The pos argument is not read; only x, y and z are checked. At the border, x = -30000000
		// is out and 29999999 is in.
		return y < EntityHelper.getZero() || y > EntityHelper.getMaxBuildHeight() || Math.abs(x) >= 30000000 || Math.abs(z) >= 30000000;
	}

	/**
	 * The yaw in degrees of a horizontal direction, in the game's convention where z+ is 0 and x-
	 * is 90.
	 */
	public static double getAngle(double x, double z)
	{
		// atan2 gives -180 to 180, so the result runs from -270 to 90 with no wrapping. (0, 1)
		// gives 0, (-1, 0) gives 90 and (1, 0) gives -90.
		return Math.atan2(z, x) * (180.0D / Math.PI) - 90.0D;
	}

	/** The yaw in degrees of the horizontal direction (x, z). */
	public static double makeDirection(double x, double z)
	{
		return getAngle(x, z);
	}

	/** The signed difference from yaw a to yaw b, wrapped to -180..180 degrees. */
	public static double dotProduct(double a, double b)
	{
		// Java's % keeps the sign of b - a, so d starts between -360 and 360. The two steps bring
		// it into -180 up to but not including 180. For a = 350 and b = 10, -340 becomes 20.
		double d = (b - a) % 360.0D;
		if (d >= 180.0D) d -= 360.0D;
		if (d < -180.0D) d += 360.0D;
		return d;
	}

	/** The horizontal unit vector a yaw faces. */
	public static Vector3d directionVector(float yaw)
	{
		double rad = yaw * (Math.PI / 180.0D);
		// Yaw 0 gives (0, 0, 1) and yaw 90 gives (-1, 0, 0), the inverse of getAngle.
		return new Vector3d(-Math.sin(rad), 0.0D, Math.cos(rad));
	}

	/**
	 * Intersects the segment from start to end with the box. A hit gives the entry point and the
	 * face entered; a miss gives the end point and no hit. A start inside the box is a hit there.
	 */
	public static CollisionResult rayTrace(AxisAlignedBB box, Vector3 start, Vector3 end)
	{
		double dx = end.x - start.x;
		double dy = end.y - start.y;
		double dz = end.z - start.z;
		// t runs from 0 at start to 1 at end. Each axis narrows [tMin, tMax], and an empty range
		// is a miss. A start inside the box leaves tMin at 0 and facing null.
		double tMin = 0.0D;
		double tMax = 1.0D;
		EnumFacing face = null;
		double[] s = { start.x, start.y, start.z };
		double[] d = { dx, dy, dz };
		double[] lo = { box.field_72340_a, box.field_72338_b, box.field_72339_c };
		double[] hi = { box.field_72336_d, box.field_72337_e, box.field_72334_f };
		EnumFacing[] low = { EnumFacing.WEST, EnumFacing.DOWN, EnumFacing.NORTH };
		EnumFacing[] high = { EnumFacing.EAST, EnumFacing.UP, EnumFacing.SOUTH };
		for (int i = 0; i < 3; i++)
		{
			// A ray parallel to an axis misses only when start lies outside that slab. Touching
			// its edge counts as inside.
			if (d[i] == 0.0D)
			{
				if (s[i] < lo[i] || s[i] > hi[i])
					return new CollisionResult(end.copy());
				continue;
			}
			double t1 = (lo[i] - s[i]) / d[i];
			double t2 = (hi[i] - s[i]) / d[i];
			EnumFacing f = low[i];
			// Moving toward negative values enters through the high face, so the times swap and
			// the face follows.
			if (t1 > t2)
			{
				double t = t1;
				t1 = t2;
				t2 = t;
				f = high[i];
			}
			if (t1 > tMin)
			{
				tMin = t1;
				face = f;
			}
			if (t2 < tMax)
				tMax = t2;
			if (tMin > tMax)
				return new CollisionResult(end.copy());
		}
		// Example: start (0, 0, 0), end (2, 0, 0) and a box spanning x 1 to 3, with y and z
		// spanning 0, give t from 0.5 to 1.5 and a hit at (1, 0, 0) on WEST.
		CollisionResult result = new CollisionResult(new Vector3(start.x + dx * tMin, start.y + dy * tMin, start.z + dz * tMin));
		result.facing = face;
		result.hit = true;
		return result;
	}
}
