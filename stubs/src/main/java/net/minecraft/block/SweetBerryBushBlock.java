// Stand-in for the game: a sweet berry bush; it ripens by age on random ticks and with bone meal.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.IBlockState;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * The game's bush also slows and hurts entities inside it and gives berries when used at age 2 or
 * 3, dropping back to age 1; this stub has neither.
 */
public class SweetBerryBushBlock extends BushBlock implements IGrowable {
    public static final PropertyInteger field_220125_a = PropertyInteger.func_177719_a("age", 0, 3);

    public SweetBerryBushBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_220125_a);
    }

    @Override
    public boolean func_149653_t(BlockState state) {
        return state.func_177229_b(field_220125_a) < 3;
    }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        int age = state.func_177229_b(field_220125_a);
        if (age < 3 && random.nextInt(5) == 0 && world.func_201696_r(pos.func_177984_a()) >= 9) {
            world.func_180501_a(pos, state.func_177226_a(field_220125_a, age + 1), 2);
        }
    }

    @Override
    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        return state.func_177229_b(field_220125_a) < 3;
    }

    @Override
    public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) {
        return true;
    }

    @Override
    public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
        world.func_180501_a(pos, state.func_177226_a(field_220125_a, Math.min(3, state.func_177229_b(field_220125_a) + 1)), 2);
    }
}
