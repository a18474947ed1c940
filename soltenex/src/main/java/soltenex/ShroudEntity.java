package soltenex;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * The shroud: an entity of the mod drawn as a textured square.
 */
public class ShroudEntity extends MobEntity
{
	/**
	 * Passes the type and world straight on; all behaviour comes from MobEntity.
	 */
	public ShroudEntity(EntityType<? extends MobEntity> type, World world)
	{
		super(type, world);
	}
}
