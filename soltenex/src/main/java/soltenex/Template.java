package soltenex;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A world view that block fills write through, passing their tag with each write.
 */
public class Template extends WorldContext
{
	public Template(World world, BlockPos pos, int expand)
	{
		// expand goes to WorldContext unchanged, together with the world and the base position.
		super(world, pos, expand);
	}
}
