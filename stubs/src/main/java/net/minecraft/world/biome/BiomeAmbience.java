// Stand-in for the game: BiomeAmbience.
package net.minecraft.world.biome;

public class BiomeAmbience {
    public static class Builder {
    }
}
