package soltenex;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * The glyph: an entity of the mod drawn as a textured square.
 */
public class GlyphEntity extends MobEntity
{
	public GlyphEntity(EntityType<? extends MobEntity> type, World world)
	{
		// This adds nothing to MobEntity; all behaviour comes from the base class.
		super(type, world);
	}
}
