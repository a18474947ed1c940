package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

/**
 * Base of the mod's blocks. A block built as one variant of a holder calls initialize() from its
 * constructor to take the setup the holder itself gets when it is registered.
 */
public class BaseBlock extends Block
{
	public BaseBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	/** Puts the block on the mod's creative tab. */
	protected void initialize() {
		// Uses the shared RandomHolder.creativeTab, so every block that calls this lands on the
		// same tab.
		func_149647_a(RandomHolder.creativeTab);
	}

	/**
	 * The state a model is given for the block at pos; a plain block gives the state it has.
	 */
	public BlockState getExtendedState(IBlockReader access, BlockState state, BlockPos pos) {
		// Returns the state untouched; a block whose model needs more than the stored state
		// overrides this.
		return state;
	}
}
