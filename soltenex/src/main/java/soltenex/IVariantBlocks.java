package soltenex;

import net.minecraft.block.AbstractBlock;

/**
 * A variant holder whose variants are blocks, each built from the properties given here for its
 * index.
 */
public interface IVariantBlocks
{
	/**
	 * Called once per index; each call gives one variant's settings.
	 */
	AbstractBlock.Properties createProperties(int variant);
}
