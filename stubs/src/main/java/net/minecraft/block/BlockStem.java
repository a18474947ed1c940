// Stand-in for the game: a melon or pumpkin stem (1.12 name); it grows by age on random ticks and with bone meal.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.IBlockState;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class BlockStem extends BushBlock implements IGrowable {
    public static final PropertyInteger field_176484_a = PropertyInteger.func_177719_a("age", 0, 7);

    public BlockStem(Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176484_a);
    }

    @Override
    public boolean func_149653_t(BlockState state) {
        return state.func_177229_b(field_176484_a) < 7;
    }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        int age = state.func_177229_b(field_176484_a);
        // The game's chance depends on nearby farmland, and at age 7 it places its fruit; here it
        // is a fixed one in five.
        if (age < 7 && random.nextInt(5) == 0 && world.func_201696_r(pos.func_177984_a()) >= 9) {
            world.func_180501_a(pos, state.func_177226_a(field_176484_a, age + 1), 2);
        }
    }

    @Override
    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        return state.func_177229_b(field_176484_a) < 7;
    }

    @Override
    public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) {
        return true;
    }

    @Override
    public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
        // The game adds two to five ages per bone meal, not one.
        world.func_180501_a(pos, state.func_177226_a(field_176484_a, Math.min(7, state.func_177229_b(field_176484_a) + 1)), 2);
    }
}
