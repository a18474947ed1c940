package soltenex;

import net.minecraft.block.BlockState;

/**
 * A block state handed out in place of another one, the wrapped state, whose block and property
 * values it shares.
 */
public class StateWrapper extends BlockState
{
    public final BlockState wrapped;

    public StateWrapper(BlockState wrapped)
    {
        // Block and property values are read from wrapped here, so wrapped must not be null.
        super(wrapped.func_177230_c(), wrapped.func_206871_b());
        this.wrapped = wrapped;
    }
}
