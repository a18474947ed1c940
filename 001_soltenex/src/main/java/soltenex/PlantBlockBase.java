package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;

/**
 * Base of the plant blocks drawn with connected textures: one connected model per variant, by
 * metadata, once the client has built them.
 */
public class PlantBlockBase extends Block
{
	public BlockRegistry.ConnectedBakedModel[] variantModels;

	public PlantBlockBase(AbstractBlock.Properties properties)
	{
		super(properties);
	}

	/** The connected model of the state's variant, or null when none was built for it. */
	public BlockRegistry.ConnectedBakedModel getConnectedModel(IBlockState state)
	{
		if (variantModels == null)
		{
			return null;
		}
		int metadata = func_176201_c(state);
		return metadata >= 0 && metadata < variantModels.length ? variantModels[metadata] : null;
	}
}
