// Stand-in for the game: FluidState.
package net.minecraft.fluid;

public class FluidState {
}
