// Stand-in for the game: a fluid held as a block (1.12 name), with its level (0 = source). The
// stand-in does not make fluids flow.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

public class BlockLiquid extends Block {
    public static final PropertyInteger field_176367_b = PropertyInteger.func_177719_a("level", 0, 15);

    public BlockLiquid(Properties properties) {
        super(properties);
    }

    /** 1.12: the fluid block of a fluid material (water or lava), else null. */
    public static BlockStaticLiquid func_176363_b(Material material) {
        return material == Material.field_151586_h ? Blocks.field_150355_j : material == Material.field_151587_i ? Blocks.field_150353_l : null;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176367_b);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return VoxelShapes.func_197880_a();
    }
}
