// Stand-in for the game: a plant standing on soil (1.12 name). It can stay only on a block that
// sustains it (grass, dirt, farmland by default) and breaks, dropping itself, when that goes.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

/**
 * Only a change below is rechecked here; the game's bush rechecks its ground after a change on any
 * side.
 */
public class BlockBush extends Block implements net.minecraftforge.common.IPlantable {
    private static final VoxelShape SHAPE = VoxelShapes.func_197873_a(0.3, 0.0, 0.3, 0.7, 0.6, 0.7);

    public BlockBush(Properties properties) {
        super(properties);
    }

    /** 1.12: a plant with the plant material. */
    public BlockBush() {
        this(Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c));
    }

    /** Whether the plant may stand on this soil. */
    protected boolean func_185514_i(IBlockState soil) {
        Block b = soil.func_177230_c();
        return b instanceof BlockGrass || b instanceof BlockDirt || b instanceof BlockFarmland || b == Blocks.field_196660_k || b == Blocks.field_196661_l;
    }

    /** 1.12: the plant may be here when the block below sustains it. */
    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        return func_185514_i(world.func_180495_p(pos.func_177977_b()));
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        return world instanceof World w ? func_176196_c(w, pos) : func_185514_i(world.func_180495_p(pos.func_177977_b()));
    }

    /** Goes when the block below no longer holds it. */
    @Override
    public BlockState func_196271_a(BlockState state, Direction side, BlockState neighbour, World world, BlockPos pos, BlockPos neighbourPos) {
        return side == Direction.DOWN && !func_196260_a(state, world, pos) ? Blocks.field_150350_a.func_176223_P() : state;
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return SHAPE;
    }
}
