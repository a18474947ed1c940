/*
 * Adds no state or behaviour. Each of the three constructors passes its arguments unchanged to the
 * matching WorldContext constructor: a centre with expand, the same with a parallel flag, or two
 * corners.
 */
package soltenex;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A world view over the area around a spot.
 */
public class SpotWorldView extends WorldContext
{
	public SpotWorldView(World world, BlockPos pos, int expand)
	{
		super(world, pos, expand);
	}

	public SpotWorldView(World world, BlockPos pos, int expand, boolean parallel)
	{
		super(world, pos, expand, parallel);
	}

	public SpotWorldView(World world, int fromX, int fromY, int fromZ, int toX, int toY, int toZ, int expand, boolean parallel)
	{
		super(world, fromX, fromY, fromZ, toX, toY, toZ, expand, parallel);
	}
}
