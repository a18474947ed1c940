// Stand-in for the game: ConfiguredFeature.
package net.minecraft.world.gen.feature;

public class ConfiguredFeature<FC, F> {
}
