package soltenex;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * The blast: an entity of the mod drawn as a textured square.
 */
public class BlastEntity extends MobEntity
{
	public BlastEntity(EntityType<? extends MobEntity> type, World world)
	{
		// Adds nothing to MobEntity; type and world go straight to the parent.
		super(type, world);
	}
}
