package soltenex;

import net.minecraft.block.Block;
import net.minecraft.world.biome.Biome;

public class BlockConstants
{
	/** The mod's biomes, once they are built. */
	public static Biome biome;
	public static Biome biomeSecondary;
	public static Biome biomeTertiary;

	/**
	 * spawnBlock is read once, when this object is created, so it holds whatever
	 * BlockRegistry.mobSpawnerBlock was at that moment.
	 */
	public static final BlockTypes blockTypes = new BlockTypes();

	public static class BlockTypes
	{
		/** The block the mod's mobs are spawned from. */
		public final Block spawnBlock = BlockRegistry.mobSpawnerBlock;
	}
}
