package soltenex;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/**
 * A mob that strikes through a fake player of its own, at its own scale.
 */
public abstract class Hittable extends EntityLiving
{
	/** The player the mob's hits and item uses are made through. */
	public ModConfig.FakePlayer fakePlayer;

	public Hittable(World world)
	{
		super(world);
	}

	/**
	 * Each concrete mob supplies its own scale; this class sets no default and no range.
	 */
	public abstract double getScale();
}
