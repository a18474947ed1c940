/*
 * Cellien matter as a plain block with no behaviour of its own: a fixed material, a fixed sound
 * type and the value 0.6 passed to its properties.
 */
package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

/**
 * A block of cellien matter.
 */
public class CellienBlock extends Block
{
	public CellienBlock()
	{
		super(AbstractBlock.Properties.func_200945_a(Material.field_151571_B).func_200947_a(SoundType.field_185855_h).func_200943_b(0.6F));
	}
}
