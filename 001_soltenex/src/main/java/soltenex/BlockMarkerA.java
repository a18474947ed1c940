package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * The sandstar block.
 */
public class BlockMarkerA extends Block
{
	public BlockMarkerA()
	{
		super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e));
	}
}
