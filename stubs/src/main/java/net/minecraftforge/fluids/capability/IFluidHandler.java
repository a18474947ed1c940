// Stand-in for the game: IFluidHandler.
package net.minecraftforge.fluids.capability;

public interface IFluidHandler {
    public enum FluidAction {
    }
}
