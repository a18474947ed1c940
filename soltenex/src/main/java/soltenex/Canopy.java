package soltenex;

import net.minecraft.entity.Entity;

/**
 * The numbers behind a mount's growth: the cost of each level, the canopy level a byte stands for,
 * the scale a tier gives, and whether the side it runs on draws.
 */
public final class Canopy
{
	private Canopy()
	{
	}

	/** The byte read as unsigned, 0 to 255. */
	public static int toUnsigned(byte value)
	{
		// The mask undoes sign extension, so byte -1 gives 255 and -128 gives 128.
		return value & 255;
	}

	public static int fromByte(byte value)
	{
		return toUnsigned(value);
	}

	/** Experience a level costs: 10 at level 0 and 5 more for each level above. */
	public static int levelCost(int level)
	{
		// Negative levels cost the same as level 0, so level 3 costs 25 and level -2 costs 10.
		return 10 + 5 * Math.max(level, 0);
	}

	/** Experience a counter-attack is worth: a fifth of the affection, at least 1. */
	public static int fromAffection(int affection)
	{
		// Integer division rounds down: affection 12 gives 2, and anything below 10, negatives
		// included, gives 1.
		return Math.max(1, affection / 5);
	}

	/** Extra experience scale of a tier: 1 at tier 0 and half more per tier. */
	public static float getScale(int tier)
	{
		// Tier 2 gives 2.0, and every negative tier gives 1.0.
		return 1.0F + 0.5F * Math.max(tier, 0);
	}

	/** Particles are drawn only on the client side. */
	public static boolean shouldShowParticles(Entity entity)
	{
		return isActive(entity);
	}

	public static boolean isActive(Entity entity)
	{
		// A null world counts as inactive, but the entity itself must be non-null.
		return entity.field_70170_p != null && entity.field_70170_p.field_72995_K;
	}

	/** The level direction a yaw (in degrees) faces: yaw 0 faces +z, yaw 90 faces -x. */
	public static net.minecraft.util.math.vector.Vector3d rotationVector(float yaw)
	{
		// 0.017453292 is π/180; yaw 180 gives (0, 0, -1) up to float rounding.
		final double radians = yaw * 0.017453292F;
		return new net.minecraft.util.math.vector.Vector3d(-Math.sin(radians), 0.0D, Math.cos(radians));
	}

	/**
	 * Whether pos already holds x, y, z, so the block there need not be looked up again.
	 */
	public static boolean isCached(net.minecraft.util.math.BlockPos pos, int x, int y, int z)
	{
		return pos.func_177958_n() == x && pos.func_177956_o() == y && pos.func_177952_p() == z;
	}

	/** The part of width that value is of max, kept within 0 and width, as a bar is drawn. */
	public static int scale(int value, int max, int width)
	{
		// max must not be 0, or the integer division throws; value 30 of max 120 at width 50 gives
		// 12. value * width is an int product, so large inputs can overflow.
		return Math.max(0, Math.min(width, value * width / max));
	}

	public static float scaleFloat(int value, int max, float width)
	{
		// Float division, so max 0 does not throw: a positive value then clamps to width, and
		// value 0 gives NaN.
		return Math.max(0.0F, Math.min(width, value * width / max));
	}

	/**
	 * How far the box may move by offset along x before it meets the shape; the shape only stops
	 * it when the two overlap in y and z and the shape lies ahead in the direction of the move.
	 */
	public static double calculateXOffset(BlockCollision shape, net.minecraft.util.math.AxisAlignedBB box, double offset)
	{
		final net.minecraft.util.math.AxisAlignedBB other = shape.box;
		if (!overlaps(box.field_72338_b, box.field_72337_e, other.field_72338_b, other.field_72337_e)
				|| !overlaps(box.field_72339_c, box.field_72334_f, other.field_72339_c, other.field_72334_f))
		{
			// Without overlap on both other axes the shape cannot block this move, so the full
			// offset is kept.
			return offset;
		}
		return clip(offset, box.field_72340_a, box.field_72336_d, other.field_72340_a, other.field_72336_d);
	}

	/** As calculateXOffset, along y; the shape must overlap the box in x and z. */
	public static double calculateYOffset(BlockCollision shape, net.minecraft.util.math.AxisAlignedBB box, double offset)
	{
		final net.minecraft.util.math.AxisAlignedBB other = shape.box;
		if (!overlaps(box.field_72340_a, box.field_72336_d, other.field_72340_a, other.field_72336_d)
				|| !overlaps(box.field_72339_c, box.field_72334_f, other.field_72339_c, other.field_72334_f))
		{
			return offset;
		}
		return clip(offset, box.field_72338_b, box.field_72337_e, other.field_72338_b, other.field_72337_e);
	}

	/** As calculateXOffset, along z; the shape must overlap the box in x and y. */
	public static double calculateZOffset(BlockCollision shape, net.minecraft.util.math.AxisAlignedBB box, double offset)
	{
		final net.minecraft.util.math.AxisAlignedBB other = shape.box;
		if (!overlaps(box.field_72340_a, box.field_72336_d, other.field_72340_a, other.field_72336_d)
				|| !overlaps(box.field_72338_b, box.field_72337_e, other.field_72338_b, other.field_72337_e))
		{
			return offset;
		}
		return clip(offset, box.field_72339_c, box.field_72334_f, other.field_72339_c, other.field_72334_f);
	}

	/** Whether the spans [min, max] and [otherMin, otherMax] overlap by more than a touch. */
	private static boolean overlaps(double min, double max, double otherMin, double otherMax)
	{
		// Touching edges do not count, so a box flush against a shape's side can slide along it.
		return max > otherMin && min < otherMax;
	}

	/** The move along one axis, cut short where the span [min, max] would pass into the one ahead. */
	private static double clip(double offset, double min, double max, double otherMin, double otherMax)
	{
		// Clipped only when the shape lies wholly ahead: max 1.0, otherMin 1.2 and offset 0.5 give
		// 0.2. A box already overlapping along this axis is not clipped.
		if (offset > 0.0D && max <= otherMin)
		{
			return Math.min(offset, otherMin - max);
		}
		// Mirror case for a negative move: min 3.0, otherMax 2.7 and offset -0.5 give -0.3.
		if (offset < 0.0D && min >= otherMax)
		{
			return Math.max(offset, otherMax - min);
		}
		return offset;
	}

	/** Length of a bar filled to value out of max, 0 to length. */
	public static double computeBarLength(float value, float max, int length)
	{
		// A zero or negative max gives an empty bar instead of dividing by it.
		if (max <= 0.0F)
		{
			return 0.0D;
		}
		// value 3 of max 4 at length 20 gives 15.0; values above max fill the bar, and negative
		// values leave it empty.
		return length * Math.max(0.0F, Math.min(1.0F, value / max));
	}
}
