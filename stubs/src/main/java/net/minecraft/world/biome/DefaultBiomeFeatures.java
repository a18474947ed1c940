// Stand-in for the game: DefaultBiomeFeatures.
package net.minecraft.world.biome;

public class DefaultBiomeFeatures {
}
