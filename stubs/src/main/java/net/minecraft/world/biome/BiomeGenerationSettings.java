// Stand-in for the game: BiomeGenerationSettings.
package net.minecraft.world.biome;

public class BiomeGenerationSettings {
    public static class Builder {
    }
}
