// Stand-in for the game: a fence, joined on each side it has set (1.12 properties).
package net.minecraft.block;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.state.StateContainer;

public class BlockFence extends Block {
    public static final PropertyBool field_176526_a = PropertyBool.func_177716_a("north");
    public static final PropertyBool field_176525_b = PropertyBool.func_177716_a("east");
    public static final PropertyBool field_176527_M = PropertyBool.func_177716_a("south");
    public static final PropertyBool field_176528_N = PropertyBool.func_177716_a("west");

    public BlockFence(Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Nothing here sets these from neighbours, as the game does.
        builder.func_206894_a(field_176526_a, field_176525_b, field_176527_M, field_176528_N);
    }
}
