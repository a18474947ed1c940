// Stand-in for the game: the biomes stored with a chunk.
package net.minecraft.world.biome;

public class BiomeContainer {
}
