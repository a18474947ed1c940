// Stand-in for the game: the 1.12 per-world dimension object (dimension id, sky, biome source).
package net.minecraft.world;

import net.minecraft.world.biome.BiomeProvider;

public class WorldProvider {
    private final World world;

    public WorldProvider(World world) {
        this.world = world;
    }

    public int getDimension() {
        return world.func_230315_m_().func_186068_a();
    }

    public boolean func_191066_m() {
        return world.func_230315_m_().func_218272_d();
    }

    public BiomeProvider func_177499_m() {
        return world.getBiomeProvider();
    }
}
