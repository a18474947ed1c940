// Stand-in for the game: a world's biome lookup, kept with the seed and magnifier it was made with.
package net.minecraft.world.biome;

import net.minecraft.world.IWorldReader;

/**
 * Only keeps its arguments, unlike the game's BiomeManager, which also answers biome lookups.
 */
public class BiomeManager {
    private final IWorldReader reader;
    private final long seed;
    private final DefaultBiomeMagnifier magnifier;

    public BiomeManager(IWorldReader reader, long seed, DefaultBiomeMagnifier magnifier) {
        this.reader = reader;
        this.seed = seed;
        this.magnifier = magnifier;
    }
}
