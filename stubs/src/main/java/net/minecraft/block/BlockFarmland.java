// Stand-in for the game: tilled soil (1.12 name). Random ticks wet it fully when water is within
// four blocks, else dry it one step; dry farmland with nothing planted turns back to dirt.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.server.ServerWorld;

public class BlockFarmland extends Block {
    public static final PropertyInteger field_176531_a = PropertyInteger.func_177719_a("moisture", 0, 7);
    private static final VoxelShape SHAPE = VoxelShapes.func_197873_a(0, 0, 0, 1, 0.9375, 1);

    public BlockFarmland(Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176531_a);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return SHAPE;
    }

    @Override
    public boolean func_149653_t(BlockState state) {
        return true;
    }

    private static boolean hasWater(ServerWorld world, BlockPos pos) {
        for (int x = -4; x <= 4; x++) {
            for (int y = 0; y <= 1; y++) {
                for (int z = -4; z <= 4; z++) {
                    if (world.func_180495_p(pos.func_177982_a(x, y, z)).func_185904_a() == net.minecraft.block.material.Material.field_151586_h) return true;
                }
            }
        }
        return false;
    }

    /**
     * Random ticks are the only way this stub becomes dirt; the game also turns farmland to dirt
     * when it is trampled or a solid block is set above it.
     */
    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        int moisture = state.func_177229_b(field_176531_a);
        if (hasWater(world, pos) || world.func_175727_C(pos.func_177984_a())) {
            if (moisture < 7) world.func_180501_a(pos, state.func_177226_a(field_176531_a, 7), 2);
        } else if (moisture > 0) {
            world.func_180501_a(pos, state.func_177226_a(field_176531_a, moisture - 1), 2);
        } else if (!(world.func_180495_p(pos.func_177984_a()).func_177230_c() instanceof BlockBush)) {
            world.func_180501_a(pos, Blocks.field_150346_d.func_176223_P(), 3);
        }
    }
}
