// Stand-in for the game: a block bone meal works on.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IGrowable {
    /** Whether it can still grow. */
    boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient);

    /** Whether bone meal takes (checked after canGrow). */
    boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state);

    /** Grows it one bone-meal step. */
    void func_176474_b(World world, Random random, BlockPos pos, IBlockState state);
}
