// Stand-in for the game: the vanilla fluids, each held in the world by its block.
package net.minecraft.fluid;

import java.util.function.Supplier;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;

public class Fluids {
    public static final Fluid field_204541_a = new Kind("empty", () -> Blocks.field_150350_a);
    public static final Fluid field_204546_a = new Kind("water", () -> Blocks.field_150355_j);
    public static final Fluid field_204547_b = new Kind("lava", () -> Blocks.field_150353_l);

    private static final class Kind extends Fluid {
        private final Supplier<Block> block;

        Kind(String name, Supplier<Block> block) {
            this.block = block;
            setRegistryName("minecraft", name);
        }

        /**
         * This stub gives the block's default state whatever the fluid state is, while the game's
         * water and lava set the block's level from it.
         */
        @Override
        protected BlockState func_204527_a(FluidState state) {
            return block.get().func_176223_P();
        }
    }
}
