/*
 * The mod's brick block, with no behaviour of its own: a fixed material, a fixed sound type and
 * the value 2.0 passed to its properties.
 */
package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

/**
 * The mod's bricks.
 */
public class BrickBlock extends Block
{
	public BrickBlock()
	{
		super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200943_b(2.0F));
	}
}
