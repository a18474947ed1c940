// Stand-in for the game: a 16x16x16 cube of block states within a chunk.
package net.minecraft.world.chunk;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.fluid.FluidState;

public class ChunkSection {
    private final int yBase;
    private final BlockState[] states = new BlockState[4096];

    public ChunkSection(int yBase) {
        this.yBase = yBase;
    }

    private static int index(int x, int y, int z) {
        return (y & 15) << 8 | (z & 15) << 4 | (x & 15);
    }

    /** The state at local coordinates (0..15 each). */
    public BlockState func_177485_a(int x, int y, int z) {
        BlockState s = states[index(x, y, z)];
        return s == null ? Blocks.field_150350_a.func_176223_P() : s;
    }

    /** Sets the state at local coordinates and returns the one that was there. */
    public BlockState func_222629_a(int x, int y, int z, BlockState state) {
        BlockState old = func_177485_a(x, y, z);
        states[index(x, y, z)] = state;
        return old;
    }

    public FluidState func_206914_b(int x, int y, int z) {
        return func_177485_a(x, y, z).func_204520_s();
    }

    /** The y of the section's lowest block. */
    public int func_222632_g() {
        return yBase;
    }
}
