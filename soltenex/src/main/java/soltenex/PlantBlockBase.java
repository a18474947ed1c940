package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.state.IBlockState;

/**
 * Base of the plant blocks drawn with connected textures: one connected model per variant, by
 * metadata, once the client has built them. Every variant tiles with the sprites named after the
 * block.
 */
public class PlantBlockBase extends Block implements ConnectedBlock
{
	/**
	 * Indexed by metadata. Null until onModelsReload runs, and slots for metadata values with no
	 * state stay null.
	 */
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
		// A metadata value outside the array gets null, the same as a variant that was never
		// built, instead of throwing.
		return metadata >= 0 && metadata < variantModels.length ? variantModels[metadata] : null;
	}

	@Override
	public void registerSprites()
	{
		// Every valid state registers under the same path taken from the block, so all variants
		// share one sprite set.
		for (BlockState state : func_176194_O().func_177619_a())
		{
			BlockRegistry.ConnectedBakedModel.registerTextureNames(this, func_176201_c(state), EntityHelper.getPath(this));
		}
	}

	@Override
	public void onModelsReload()
	{
		// One slot per metadata value, 0 to 15.
		variantModels = new BlockRegistry.ConnectedBakedModel[16];
		// Rebuilds the whole array on each reload, so models from an earlier reload are dropped.
		for (BlockState state : func_176194_O().func_177619_a())
		{
			variantModels[func_176201_c(state)] = new BlockRegistry.ConnectedBakedModel(state, EntityHelper.getPath(this));
		}
	}

	@Override
	public int getVariantSize(int pass)
	{
		return 1;
	}

	@Override
	public boolean hasCorners(int pass)
	{
		return true;
	}

	@Override
	public boolean hasDiagonal(int pass)
	{
		return true;
	}

	@Override
	public boolean isSpecialVariant(int pass)
	{
		return false;
	}

	@Override
	public Object getPlantBase(int pass)
	{
		return null;
	}
}
