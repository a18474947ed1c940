// Stand-in for the game: a block facing one of the four horizontal directions (1.12 name).
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.state.StateContainer;
import net.minecraft.util.EnumFacing;

public class BlockHorizontal extends Block {
    public static final PropertyEnum<EnumFacing> field_185512_D = PropertyEnum.create("facing", EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST);

    public BlockHorizontal(Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_185512_D);
    }
}
