package soltenex;

import net.minecraft.block.Block;

/**
 * A block of plasm; its block items of tiers 5 to 7 are what some mounts accept as a taming gift.
 */
public class PlasmBlock extends Block
{
	/**
	 * Adds nothing to Block; only the given properties set it apart.
	 */
	public PlasmBlock(Block.Properties properties)
	{
		super(properties);
	}
}
