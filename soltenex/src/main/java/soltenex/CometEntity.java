package soltenex;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * The comet: an entity of the mod drawn as a textured square.
 */
public class CometEntity extends MobEntity
{
	/**
	 * Adds nothing to MobEntity. The entity type comes from the caller.
	 */
	public CometEntity(EntityType<? extends MobEntity> type, World world)
	{
		super(type, world);
	}
}
