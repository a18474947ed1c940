// Stand-in for the game: BiomeRegistry.
package net.minecraft.world.biome;

public class BiomeRegistry {
}
