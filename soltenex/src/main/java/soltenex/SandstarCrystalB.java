/*
 * A block with nothing of its own beyond the properties set in its constructor.
 */
package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

/**
 * The second of the three sandstar crystals.
 */
public class SandstarCrystalB extends Block
{
	public SandstarCrystalB()
	{
		// The same property chain as SandstarCrystalA and SandstarCrystalC, so the three build
		// identical properties.
		super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s).func_200947_a(SoundType.field_185853_f).func_200943_b(0.3F));
	}
}
