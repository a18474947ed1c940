// Stand-in for the game: a block facing one of the four horizontal directions (1.16 name). It
// carries the 1.12 facing too, for 1.12 code reading the same block.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;

public class HorizontalBlock extends BlockHorizontal {
    public static final PropertyEnum<Direction> field_185512_D = PropertyEnum.create("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);

    public HorizontalBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(field_185512_D);
    }
}
