// Stand-in for the game: a grass block (1.12 name). In the dark it dies back to dirt; in light it
// spreads to lit dirt nearby. Bone meal grows grass plants on the grass around it.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class BlockGrass extends Block implements IGrowable {
    public BlockGrass(Properties properties) {
        super(properties);
    }

    @Override
    public boolean func_149653_t(BlockState state) {
        return true;
    }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        BlockPos above = pos.func_177984_a();
        // The game dies back only when the block above is both dark and blocks light; here any
        // opaque cube above does it.
        if (world.func_180495_p(above).func_185914_p()) {
            world.func_180501_a(pos, Blocks.field_150346_d.func_176223_P(), 3);
            return;
        }
        for (int i = 0; i < 4; i++) {
            BlockPos p = pos.func_177982_a(random.nextInt(3) - 1, random.nextInt(5) - 3, random.nextInt(3) - 1);
            // The game also needs light 9 or more above this block before it spreads.
            if (world.func_180495_p(p).func_177230_c() == Blocks.field_150346_d && !world.func_180495_p(p.func_177984_a()).func_185914_p()
                    && world.func_201696_r(p.func_177984_a()) >= 9) {
                world.func_180501_a(p, func_176223_P(), 3);
            }
        }
    }

    @Override
    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        return world.func_175623_d(pos.func_177984_a());
    }

    @Override
    public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) {
        return true;
    }

    @Override
    public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
        for (int i = 0; i < 16; i++) {
            BlockPos p = pos.func_177982_a(random.nextInt(7) - 3, 1, random.nextInt(7) - 3);
            if (world.func_175623_d(p) && world.func_180495_p(p.func_177977_b()).func_177230_c() instanceof BlockGrass) {
                world.func_180501_a(p, Blocks.field_150349_c.func_176223_P(), 3);
            }
        }
    }
}
