// Stand-in for the game: BiomeManager.
package net.minecraft.world.biome;

public class BiomeManager {
}
