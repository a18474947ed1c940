// Stand-in for the game: a block set along an axis, like a log (1.16 name); placed, it lies along
// the axis of the clicked face.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;

public class RotatedPillarBlock extends BlockRotatedPillar {
    public static final PropertyEnum<Direction.Axis> field_176298_M = PropertyEnum.func_177709_a("axis", Direction.Axis.class);

    public RotatedPillarBlock(Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_177226_a(field_176298_M, Direction.Axis.Y));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(field_176298_M);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return func_176223_P().func_177226_a(field_176298_M, context.func_196000_l().func_176740_k());
    }
}
