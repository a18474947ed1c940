// Stand-in for the game: FluidHandlerItemStack.
package net.minecraftforge.fluids.capability.templates;

public class FluidHandlerItemStack implements net.minecraftforge.fluids.capability.IFluidHandlerItem, net.minecraftforge.common.capabilities.ICapabilityProvider {
}
