// Stand-in for the game: NoOpFeature.
package net.minecraft.world.gen.feature;

public class NoOpFeature {
}
