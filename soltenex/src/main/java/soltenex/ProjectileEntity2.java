package soltenex;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * A small creature of the mod that mounts go up to and watch, and that creepers keep away from.
 */
public class ProjectileEntity2 extends MobEntity
{
	/**
	 * Only passes the type and world on and adds no behaviour of its own.
	 */
	public ProjectileEntity2(EntityType<? extends MobEntity> type, World world)
	{
		super(type, world);
	}
}
