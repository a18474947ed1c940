package soltenex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

/**
 * Leads a sleepy mount to a spot it can sleep on, keeping the nearest spots it found so the next
 * rest needs no new search; going to sleep clears them.
 */
public class RestCache extends Goal
{
	private final ArmoredMount friends;
	private final int range;
	private final int height;
	private final double speed;
	private final int cacheSize;
	private final int below;
	private final int above;
	private final List<BlockPos> spots = new ArrayList<>();
	private BlockPos target;

	public RestCache(ArmoredMount friends, int range, int height, double speed)
	{
		this(friends, range, height, speed, 4, 1, 1);
	}

	/**
	 * @param cacheSize how many spots are kept
	 * @param below how far under the mount's feet a spot may be
	 * @param above how far over them
	 */
	public RestCache(ArmoredMount friends, int range, int height, double speed, int cacheSize, int below, int above)
	{
		this.friends = friends;
		this.range = range;
		this.height = height;
		this.speed = speed;
		this.cacheSize = cacheSize;
		// Both are capped at height. For example, height 2 with below 3 searches only 2 blocks
		// down.
		this.below = Math.min(below, height);
		this.above = Math.min(above, height);
		this.setMutexBits(1);
	}

	@Override
	public boolean shouldExecute()
	{
		if (friends.isSitting() || friends.func_70608_bn() || !friends.getSleepState().isSleepy())
		{
			return false;
		}
		// A search runs only when the cache is empty. nearestSpot prunes spots that no longer
		// qualify, so emptying the cache that way brings on a new search.
		if (spots.isEmpty())
		{
			search();
		}
		target = nearestSpot();
		return target != null;
	}

	@Override
	public boolean continueExecuting()
	{
		// Ends when the mount falls asleep or navigation finishes. If the path stops more than a
		// block from the spot, the mount does not sleep.
		return target != null && !friends.func_70608_bn() && !friends.getNavigator().isDone();
	}

	@Override
	public void startExecuting()
	{
		friends.getNavigator().moveTo(target.func_177958_n() + 0.5D, target.func_177956_o(), target.func_177952_p() + 0.5D, speed);
	}

	@Override
	public void tick()
	{
		// A squared distance under 1 means within one block of the spot's centre. Dropping the
		// target ends the goal on the next check.
		if (target != null && EntityHelper.distanceSq(friends, target.func_177958_n() + 0.5D, target.func_177956_o(), target.func_177952_p() + 0.5D) < 1.0D)
		{
			friends.setSleeping(true);
			target = null;
		}
	}

	@Override
	public void resetTask()
	{
		target = null;
	}

	/** Forgets every spot found. */
	public void clear()
	{
		spots.clear();
		target = null;
	}

	private BlockPos nearestSpot()
	{
		BlockPos best = null;
		double bestDistance = Double.MAX_VALUE;
		// Walking backwards lets invalid spots be removed without skipping the ones not yet
		// visited.
		for (int i = spots.size() - 1; i >= 0; --i)
		{
			BlockPos pos = spots.get(i);
			if (!isSpot(pos))
			{
				spots.remove(i);
				continue;
			}
			double d = EntityHelper.distanceSq(friends, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
			if (d < bestDistance)
			{
				bestDistance = d;
				best = pos;
			}
		}
		return best;
	}

	/** Keeps the nearest spots around the mount, at most cacheSize of them. */
	private void search()
	{
		BlockPos origin = friends.func_233580_cy_();
		List<BlockPos> found = new ArrayList<>();
		// This checks (2*range+1)^2 columns over below+above+1 layers. Range 8 with one up and one
		// down gives 17*17*3 = 867 positions.
		for (int dy = -below; dy <= above; ++dy)
		{
			for (int dx = -range; dx <= range; ++dx)
			{
				for (int dz = -range; dz <= range; ++dz)
				{
					BlockPos pos = origin.func_177982_a(dx, dy, dz);
					if (isSpot(pos))
					{
						found.add(pos);
					}
				}
			}
		}
		// Sorted by distance from the mount's block position, not its exact position, before the
		// nearest cacheSize spots are kept.
		found.sort((a, b) -> Double.compare(distanceSq(a, origin), distanceSq(b, origin)));
		for (int i = 0; i < found.size() && i < cacheSize; ++i)
		{
			spots.add(found.get(i));
		}
	}

	private static double distanceSq(BlockPos a, BlockPos b)
	{
		return EntityHelper.distanceSq(a.func_177958_n(), a.func_177956_o(), a.func_177952_p(), b.func_177958_n(), b.func_177956_o(), b.func_177952_p());
	}

	/** A spot is an open block with a block the mount sleeps on under it. */
	private boolean isSpot(BlockPos pos)
	{
		BlockState ground = friends.world.func_180495_p(pos.func_177977_b());
		BlockState feet = friends.world.func_180495_p(pos);
		return friends.canSleepOn(ground) && ground.func_185890_d(friends.world, pos.func_177977_b()) != null
				&& feet.func_185890_d(friends.world, pos) == null && !EntityHelper.isLiquid(feet);
	}
}
