// Stand-in for the game: a fluid held as a block (1.16 name): water or lava; to 1.12 code the
// still fluid block.
package net.minecraft.block;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;

public class FlowingFluidBlock extends BlockStaticLiquid {
    private final Fluid fluid;

    public FlowingFluidBlock(Fluid fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    @Override
    public FluidState func_204507_t(BlockState state) {
        // The state's level is ignored here; the game picks the fluid state from the level.
        return fluid.func_207188_f();
    }
}
