// Stand-in for the game: FluidRegistry.
package net.minecraftforge.fluids;

public class FluidRegistry {
}
