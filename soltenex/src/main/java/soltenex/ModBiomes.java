package soltenex;

import net.minecraft.world.biome.Biome;

/**
 * mainBiome is public and mutable, and it stays null until something assigns it.
 */
public class ModBiomes
{
	/** The mod's main biome, once it is built. */
	public static Biome mainBiome;
}
