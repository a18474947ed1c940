// Stand-in for the game: a two-block door: its facing, whether it is open, and which half this is.
// Breaking one half takes the other with it.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class DoorBlock extends BlockDoor {
    public static final PropertyEnum<Direction> field_176520_a = HorizontalBlock.field_185512_D;
    public static final BooleanProperty field_176519_b = BooleanProperty.func_177716_a("open");
    public static final PropertyEnum<DoubleBlockHalf> field_176523_O = PropertyEnum.func_177709_a("half", DoubleBlockHalf.class);

    public DoorBlock(Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_177226_a(field_176523_O, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176520_a, field_176519_b, field_176523_O);
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction side, BlockState neighbour, World world, BlockPos pos, BlockPos neighbourPos) {
        boolean lower = state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER;
        // The game also copies facing, open, hinge and powered from the other half and drops an
        // unsupported lower half; here only the other half's block is checked.
        if (side == (lower ? Direction.UP : Direction.DOWN) && neighbour.func_177230_c() != this) {
            return Blocks.field_150350_a.func_176223_P();
        }
        return state;
    }
}
