// Stand-in for the game: an amount (in mB) of one fluid.
package net.minecraftforge.fluids;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.field_204541_a, 0);

    private final Fluid fluid;
    // The 1.12 code reads and writes the amount directly.
    public int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() {
        return isEmpty() ? Fluids.field_204541_a : fluid;
    }

    public int getAmount() {
        return isEmpty() ? 0 : amount;
    }

    public boolean isEmpty() {
        return this == EMPTY || fluid == null || fluid == Fluids.field_204541_a || amount <= 0;
    }

    public boolean isFluidEqual(FluidStack other) {
        // Unlike Forge, the fluids' NBT tags are not compared.
        return other != null && getFluid() == other.getFluid();
    }
}
