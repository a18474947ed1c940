// Stand-in for the game: NoFeatureConfig.
package net.minecraft.world.gen.feature;

public class NoFeatureConfig {
}
