/*
 * Block with no behaviour of its own; its constructor only passes a material, a sound type and 0.5
 * to Block.
 */
package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

/**
 * The foob block.
 */
public class FoobBlock extends Block
{
	public FoobBlock()
	{
		super(AbstractBlock.Properties.func_200945_a(Material.field_151578_c).func_200947_a(SoundType.field_185849_b).func_200943_b(0.5F));
	}
}
