package soltenex;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * The cellien core: a mount of the mod drawn as a glowing cube, which golems hunt and villagers avoid.
 */
public final class BoltEntity extends ArmoredMount implements PetTargetSelector
{
	/**
	 * Adds nothing of its own; its behaviour comes from ArmoredMount and PetTargetSelector.
	 */
	public BoltEntity(EntityType<? extends MobEntity> type, World world)
	{
		super(type, world);
	}
}
