// Stand-in for the game: a world's generation settings (seed, structures); not modelled.
package net.minecraft.world.gen.settings;

public class DimensionGeneratorSettings {
}
