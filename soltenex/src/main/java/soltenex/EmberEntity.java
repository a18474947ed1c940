package soltenex;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * The ember: an entity of the mod drawn as a textured square.
 */
public class EmberEntity extends MobEntity
{
	/**
	 * The entity type comes from the caller and is passed straight up.
	 */
	public EmberEntity(EntityType<? extends MobEntity> type, World world)
	{
		super(type, world);
	}
}
