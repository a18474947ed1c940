package soltenex;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;

/**
 * A tamed creature with an owner.
 */
public interface PetBase
{
	/**
	 * The owner's id; getOwnerEntity gives the owner as an entity.
	 */
	UUID getOwnerId();

	EntityLivingBase getOwnerEntity();

	boolean isSitting();

	/** Whether the pet takes part in the mod's behaviour at all. */
	boolean isEnabled();

	/** Drops the pet back to its idle state. */
	void resetState();
}
