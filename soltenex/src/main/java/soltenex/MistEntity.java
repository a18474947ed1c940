package soltenex;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * The mist: an entity of the mod drawn as a textured square.
 */
public class MistEntity extends MobEntity
{
	/**
	 * This takes the type and world the game passes when it makes the entity and sets nothing of
	 * its own.
	 */
	public MistEntity(EntityType<? extends MobEntity> type, World world)
	{
		super(type, world);
	}
}
