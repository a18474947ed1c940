// Stand-in for the game: a cocoa pod on a jungle log (1.12 name). It ripens over three ages on
// random ticks; bone meal adds an age.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.IBlockState;
import net.minecraft.state.StateContainer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class BlockCocoa extends HorizontalBlock implements IGrowable {
    public static final PropertyInteger field_176501_a = PropertyInteger.func_177719_a("age", 0, 2);
    // 1.12 code names the facing through this class: the 1.12 facing.
    public static final PropertyEnum<EnumFacing> field_185512_D = BlockHorizontal.field_185512_D;

    public BlockCocoa(Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(field_176501_a);
    }

    @Override
    public boolean func_149653_t(BlockState state) {
        return state.func_177229_b(field_176501_a) < 2;
    }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        int age = state.func_177229_b(field_176501_a);
        // The game first checks that the pod is still on a jungle log and drops it when not; here
        // only the 1-in-5 roll decides.
        if (age < 2 && random.nextInt(5) == 0) world.func_180501_a(pos, state.func_177226_a(field_176501_a, age + 1), 2);
    }

    @Override
    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        return state.func_177229_b(field_176501_a) < 2;
    }

    @Override
    public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) {
        return true;
    }

    @Override
    public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
        world.func_180501_a(pos, state.func_177226_a(field_176501_a, state.func_177229_b(field_176501_a) + 1), 2);
    }
}
