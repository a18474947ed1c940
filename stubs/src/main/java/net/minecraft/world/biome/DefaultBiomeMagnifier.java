// Stand-in for the game: DefaultBiomeMagnifier.
package net.minecraft.world.biome;

public enum DefaultBiomeMagnifier {
    ;
}
