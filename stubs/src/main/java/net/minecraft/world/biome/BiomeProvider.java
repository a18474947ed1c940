// Stand-in for the game: the source that says which biome lies at a position.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;

public class BiomeProvider {
    /** Side of the square regions, in blocks, that each hold one biome. */
    private static final int REGION = 64;
    private final List<Biome> biomes;

    /** The biomes are laid in 64x64-block regions, picked from the list by region; one biome fills the world. */
    public BiomeProvider(List<Biome> biomes) {
        this.biomes = new ArrayList<>(biomes);
    }

    /**
     * Hashes 64-block regions, unlike the game, whose biome source uses layered noise.
     */
    public Biome func_180631_a(BlockPos pos) {
        if (biomes.isEmpty()) {
            return null;
        }
        int rx = Math.floorDiv(pos.func_177958_n(), REGION);
        int rz = Math.floorDiv(pos.func_177952_p(), REGION);
        return biomes.get(Math.floorMod(rx * 31 + rz * 17, biomes.size()));
    }
}
