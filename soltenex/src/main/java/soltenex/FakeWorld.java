package soltenex;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.world.WorldServer;

/**
 * A server world that items and blocks are tried out in: entities spawned into it are handed to
 * its collector instead of being added.
 */
public class FakeWorld extends WorldServer
{
	/** Set while a use is a second, trial run. */
	public boolean simulating;
	/** The random handed to item and block code run in this world. */
	public Random randomSource;
	/**
	 * NONE is the default, so anything spawned before a collector is assigned goes to NONE.
	 */
	public Callbacks.EntityCollector entityCollector = Callbacks.EntityCollector.NONE;

	/**
	 * Always reports success to the caller, although the entity is only handed to entityCollector
	 * and never added to this world.
	 */
	@Override
	public boolean func_217376_c(Entity entity)
	{
		this.entityCollector.collect(entity);
		return true;
	}
}
