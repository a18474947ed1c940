package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;

/**
 * A variant holder whose variants are blocks: the settings each variant is built from, and the
 * variant a block is.
 */
public interface IBlockMetadata
{
	/**
	 * Settings for the variant at index metadata, the same index getMetadata returns.
	 */
	AbstractBlock.Properties createProperties(int metadata);

	/** The index of the block's variant, or -1 when it is none of them. */
	int getMetadata(Block block);
}
