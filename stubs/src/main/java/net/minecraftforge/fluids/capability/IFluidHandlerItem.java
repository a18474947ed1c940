// Stand-in for the game: a fluid handler that lives in an item stack.
package net.minecraftforge.fluids.capability;

import net.minecraft.item.ItemStack;

public interface IFluidHandlerItem extends net.minecraftforge.fluids.capability.IFluidHandler {
    ItemStack getContainer();
}
