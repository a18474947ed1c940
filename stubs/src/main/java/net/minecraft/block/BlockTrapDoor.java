// Stand-in for the game: a trapdoor, open or shut (1.12 name).
package net.minecraft.block;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.state.StateContainer;

public class BlockTrapDoor extends Block {
    public static final PropertyBool field_176283_b = PropertyBool.func_177716_a("open");

    public BlockTrapDoor(Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // The game's trapdoor also has facing and half properties; this stub adds only open.
        builder.func_206894_a(field_176283_b);
    }
}
