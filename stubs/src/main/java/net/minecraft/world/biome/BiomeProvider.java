// Stand-in for the game: BiomeProvider.
package net.minecraft.world.biome;

public class BiomeProvider {
}
