package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

/**
 * The mod's plain block; its faces join those of the same block next to it into one surface.
 */
public class GenericBlock extends PlantBlockBase
{
	/**
	 * Every GenericBlock gets these fixed properties, because no constructor accepts others.
	 */
	public GenericBlock()
	{
		super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200943_b(1.5F));
	}
}
