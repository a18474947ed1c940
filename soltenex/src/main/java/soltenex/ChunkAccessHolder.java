package soltenex;

import net.minecraft.world.IBlockAccess;

/**
 * Holds a world view and the block access read through it.
 */
public class ChunkAccessHolder
{
	/**
	 * Both fields are public and start null until a caller assigns them.
	 */
	public WorldContext world;
	public IBlockAccess access;
}
