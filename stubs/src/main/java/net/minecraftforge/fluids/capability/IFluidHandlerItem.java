// Stand-in for the game: IFluidHandlerItem.
package net.minecraftforge.fluids.capability;

public interface IFluidHandlerItem extends net.minecraftforge.fluids.capability.IFluidHandler {
}
