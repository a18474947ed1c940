// Stand-in for the game: a block set along an axis, like a log (1.12 name).
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.state.StateContainer;
import net.minecraft.util.EnumFacing;

public class BlockRotatedPillar extends Block {
    public static final PropertyEnum<EnumFacing.Axis> field_176298_M = PropertyEnum.func_177709_a("axis", EnumFacing.Axis.class);

    public BlockRotatedPillar(Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_177226_a(field_176298_M, EnumFacing.Axis.Y));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176298_M);
    }
}
