/*
 * The sandstar ore is a plain block with no behaviour of its own, set up only by the material
 * passed to its properties.
 */
package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * The sandstar ore.
 */
public class BlockMarkerB extends Block
{
	public BlockMarkerB()
	{
		super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e));
	}
}
