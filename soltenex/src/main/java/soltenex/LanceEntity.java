package soltenex;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * The lance: an entity of the mod drawn as a textured square.
 */
public class LanceEntity extends MobEntity
{
	/**
	 * Adds nothing to MobEntity; the type and world pass straight through.
	 */
	public LanceEntity(EntityType<? extends MobEntity> type, World world)
	{
		super(type, world);
	}
}
