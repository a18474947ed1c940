package soltenex;

import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

/**
 * A structure the mod places in a world at a chosen spot and builds later, saved and restored
 * through NBT so it can be rebuilt the same way from its seed.
 */
public abstract class ModFeature
{
	/** True until the feature has been set up in a world. */
	public boolean								invalid				= true;

	/** The name of the dimension the feature stands in. */
	public String								keDim;

	/**
	 * Saved with the feature so the same choices can be drawn again when it is rebuilt.
	 */
	public int									seed;

	/** Drawn from the seed, so a rebuilt feature repeats its random choices. */
	public Random								random;

	public World								targetWorld;

	/**
	 * x, y and z are the chosen spot in targetWorld, saved and restored with the feature.
	 */
	public int									x;

	public int									y;

	public int									z;

	/** Writes the feature's values into the tag; false when there is nothing to save. */
	public abstract boolean writeToNBT(CompoundNBT nbt);

	/** Restores the feature from the tag; false when the tag does not hold a usable feature. */
	public abstract boolean readFromNBT(CompoundNBT nbt);

	/** Places the feature's blocks in its world. */
	public abstract void run();
}
