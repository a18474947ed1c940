// Stand-in for the game: the fluid in a block space.
package net.minecraft.fluid;

import net.minecraft.block.BlockState;

public class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) {
        this.fluid = fluid;
    }


    public boolean func_206888_e() {
        return fluid == Fluids.field_204541_a;
    }

    public BlockState func_206883_i() {
        return fluid.func_204527_a(this);
    }
}
