package soltenex;

import net.minecraft.entity.Entity;

public class EntitySpawnUtil
{
	/** Adds the entity to the world it was made in. */
	public static boolean spawnEntity(Entity entity)
	{
		// Passes on the world's own result unchanged.
		return entity.field_70170_p.func_72838_d(entity);
	}
}
