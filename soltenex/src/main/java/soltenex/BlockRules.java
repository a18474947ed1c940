package soltenex;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;

/**
 * The blocks a mount may not be put on or into.
 */
public final class BlockRules
{
	public static final Set<Block> disallowed = new HashSet<>(Arrays.asList(Blocks.field_150480_ab, Blocks.field_150434_aF, Blocks.field_196814_hQ));

	private BlockRules()
	{
	}

	public static boolean isAllowed(Block block)
	{
		// A block is allowed unless it is in disallowed, so a null block counts as allowed.
		return !disallowed.contains(block);
	}
}
