// Stand-in for the game: a single fluid tank of fixed capacity (mB) held by one item stack.
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class FluidHandlerItemStack implements net.minecraftforge.fluids.capability.IFluidHandlerItem, net.minecraftforge.common.capabilities.ICapabilityProvider {
    /**
     * Because the contents live in this handler, a second handler made for the same stack starts
     * empty here, unlike Forge, where both read the stack's tag.
     */
    protected ItemStack container;
    protected int capacity;
    // Forge keeps the contents in the stack's NBT; the stand-in keeps them here.
    private FluidStack contents = FluidStack.EMPTY;

    public FluidHandlerItemStack(ItemStack container, int capacity) {
        this.container = container;
        this.capacity = capacity;
    }

    @Override
    public ItemStack getContainer() {
        return container;
    }

    public FluidStack getFluid() {
        return contents;
    }

    protected void setFluid(FluidStack fluid) {
        contents = fluid;
    }

    @Override
    public int getTankCapacity(int tank) {
        return capacity;
    }

    /** Only a single-item stack fills; an empty tank takes any fluid, a filled one only more of the same. */
    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (container.func_190916_E() != 1 || resource == null || resource.isEmpty()) {
            return 0;
        }
        FluidStack contained = getFluid();
        if (contained == null || contained.isEmpty()) {
            int amount = Math.min(capacity, resource.getAmount());
            if (action.execute()) {
                setFluid(new FluidStack(resource.getFluid(), amount));
            }
            return amount;
        }
        if (!contained.isFluidEqual(resource)) {
            return 0;
        }
        int amount = Math.min(capacity - contained.getAmount(), resource.getAmount());
        if (action.execute() && amount > 0) {
            setFluid(new FluidStack(contained.getFluid(), contained.getAmount() + amount));
        }
        return amount;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        if (resource == null || resource.isEmpty() || !resource.isFluidEqual(getFluid())) {
            return FluidStack.EMPTY;
        }
        return drain(resource.getAmount(), action);
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        FluidStack contained = getFluid();
        if (container.func_190916_E() != 1 || maxDrain <= 0 || contained == null || contained.isEmpty()) {
            return FluidStack.EMPTY;
        }
        int amount = Math.min(contained.getAmount(), maxDrain);
        if (action.execute()) {
            setFluid(amount == contained.getAmount() ? FluidStack.EMPTY : new FluidStack(contained.getFluid(), contained.getAmount() - amount));
        }
        return new FluidStack(contained.getFluid(), amount);
    }

    /** The 1.12 forms. */
    public int fill(FluidStack resource, boolean doFill) {
        return fill(resource, doFill ? FluidAction.EXECUTE : FluidAction.SIMULATE);
    }

    public FluidStack drain(FluidStack resource, boolean doDrain) {
        return drain(resource, doDrain ? FluidAction.EXECUTE : FluidAction.SIMULATE);
    }

    public FluidStack drain(int maxDrain, boolean doDrain) {
        return drain(maxDrain, doDrain ? FluidAction.EXECUTE : FluidAction.SIMULATE);
    }
}
