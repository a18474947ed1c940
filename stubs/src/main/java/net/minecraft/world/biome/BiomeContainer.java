// Stand-in for the game: BiomeContainer.
package net.minecraft.world.biome;

public class BiomeContainer {
}
