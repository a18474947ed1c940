package soltenex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

/**
 * The ground under a spot and what a mount stands in: the top of the block below, whether it can
 * be walked on, the liquid around the mount.
 */
public final class SurfaceHelper
{
	private SurfaceHelper()
	{
	}

	/** A surface is walkable when its block has a collision box whose top is at least half high. */
	public static boolean isWalkable(Surface surface)
	{
		// A null surface or a block with no box counts as not walkable. A slab, topping out at
		// 0.5, qualifies; a carpet, at 0.0625, does not.
		return surface != null && surface.box != null && surface.box.field_72337_e >= 0.5D;
	}

	/** The block at a spot and the top of its collision box. */
	public static final class Surface
	{
		public final BlockPos pos;
		public final BlockState state;
		public final AxisAlignedBB box;

		public Surface(IBlockReader reader, BlockState state, BlockPos pos)
		{
			// Stored as an immutable copy, since a caller may pass a mutable position that it
			// later reuses.
			this.pos = pos.func_185334_h();
			this.state = state;
			// The collision box is read once here; later changes to the block are not seen by this
			// Surface.
			this.box = state.func_185890_d(reader, pos);
		}

		/** The top of the block: its box top, or its floor when it has no box. */
		public PathHelper.Vector3 getTopPos()
		{
			// For a block at y 64, no box gives a top of 64.0 and a full block gives 65.0.
			double top = box != null ? box.field_72337_e : 0.0D;
			return new PathHelper.Vector3(pos.func_177958_n() + 0.5D, pos.func_177956_o() + top, pos.func_177952_p() + 0.5D);
		}
	}

	/** What an entity stands in and on, refreshed each tick. */
	public static final class Surroundings
	{
		/** The liquid blocks the entity's box touches. */
		public final List<BlockPos> liquid = new ArrayList<>();
		private Surface surface;
		private boolean onGround;

		public void update(Entity entity, IBlockReader reader)
		{
			// Cleared first so the list holds only this update's blocks.
			liquid.clear();
			AxisAlignedBB box = entity.func_174813_aQ();
			BlockPos min = new BlockPos(box.field_72340_a, box.field_72338_b, box.field_72339_c);
			// The max corner is floored too, and the loops include it, so a box ending exactly on
			// a block edge also scans the block beyond.
			BlockPos max = new BlockPos(box.field_72336_d, box.field_72337_e, box.field_72334_f);
			for (int x = min.func_177958_n(); x <= max.func_177958_n(); ++x)
			{
				for (int y = min.func_177956_o(); y <= max.func_177956_o(); ++y)
				{
					for (int z = min.func_177952_p(); z <= max.func_177952_p(); ++z)
					{
						BlockPos pos = new BlockPos(x, y, z);
						if (EntityHelper.isLiquid(reader.func_180495_p(pos)))
						{
							liquid.add(pos);
						}
					}
				}
			}
			// Half a block below the feet finds the block stood on even when the entity sinks
			// slightly into a slab or a path.
			BlockPos below = new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_() - 0.5D, entity.func_226281_cx_());
			surface = new Surface(reader, reader.func_180495_p(below), below);
			onGround = entity.field_70122_E;
		}

		public Surface getSurface()
		{
			return surface;
		}

		public boolean isOnGround()
		{
			return onGround;
		}
	}
}
