// Stand-in for the game: a kind of fluid (water, lava, or none).
package net.minecraft.fluid;

import net.minecraft.block.BlockState;

public abstract class Fluid extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Fluid> {
    private final FluidState defaultState = new FluidState(this);

    public FluidState func_207188_f() {
        return defaultState;
    }

    /** The block state that holds this fluid in the world. */
    protected abstract BlockState func_204527_a(FluidState state);
}
