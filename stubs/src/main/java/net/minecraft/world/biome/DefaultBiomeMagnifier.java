// Stand-in for the game: the default way biome samples are spread over blocks.
package net.minecraft.world.biome;

public enum DefaultBiomeMagnifier {
    INSTANCE
}
