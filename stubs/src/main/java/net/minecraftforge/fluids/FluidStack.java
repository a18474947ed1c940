// Stand-in for the game: FluidStack.
package net.minecraftforge.fluids;

public class FluidStack {
}
