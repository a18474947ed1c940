// Stand-in for the game: a fence gate, open or shut (1.12 name).
package net.minecraft.block;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.state.StateContainer;

public class BlockFenceGate extends HorizontalBlock {
    public static final PropertyBool field_176466_a = PropertyBool.func_177716_a("open");

    public BlockFenceGate(Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        // Unlike the game's gate, this one has no powered or in_wall property.
        builder.func_206894_a(field_176466_a);
    }
}
