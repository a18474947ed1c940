package soltenex;

import net.minecraft.entity.Entity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * An entity that reads blocks through a block access of its own instead of its world.
 */
public abstract class BlockAccessEntity extends Entity
{
	public IBlockAccess blockAccess;

	public BlockAccessEntity(World world)
	{
		super(world);
	}
}
