package soltenex;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Finds an entity by the id saved for it, in every world the server runs.
 */
public final class EntityLookup
{
	private EntityLookup()
	{
	}

	public static Entity findEntityByUuid(String id)
	{
		UUID uuid = UuidUtil.parseUuid(id);
		// An id that does not parse finds nothing, and no world is searched.
		if (uuid == null) return null;
		for (World world : ModConfig.getWorlds())
		{
			for (Entity entity : world.field_72996_f)
			{
				// The first match wins, in the order the worlds are listed.
				if (uuid.equals(entity.func_110124_au())) return entity;
			}
		}
		return null;
	}
}
