package soltenex;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * A creature of the mod that creepers keep away from.
 */
public class SpitEntity extends MobEntity
{
	/**
	 * Type and world go unchanged to MobEntity; nothing more is set up here.
	 */
	public SpitEntity(EntityType<? extends MobEntity> type, World world)
	{
		super(type, world);
	}
}
