// Stand-in for the game: a slab (1.16 name): bottom, top or both halves; a slab has the shape of
// the halves it fills.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.SlabType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

public class SlabBlock extends BlockSlab {
    public static final PropertyEnum<SlabType> field_196505_a = PropertyEnum.func_177709_a("type", SlabType.class);
    private static final VoxelShape BOTTOM = VoxelShapes.func_197873_a(0, 0, 0, 1, 0.5, 1);
    private static final VoxelShape TOP = VoxelShapes.func_197873_a(0, 0.5, 0, 1, 1, 1);

    public SlabBlock(Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_177226_a(field_196505_a, SlabType.BOTTOM));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        // The game's slab also has a waterlogged property; this stub adds only the type.
        builder.func_206894_a(field_196505_a);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        SlabType type = state.func_177229_b(field_196505_a);
        return type == SlabType.DOUBLE ? VoxelShapes.func_197868_b() : type == SlabType.TOP ? TOP : BOTTOM;
    }
}
