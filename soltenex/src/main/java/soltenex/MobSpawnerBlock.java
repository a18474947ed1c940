package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockMobSpawner;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

/**
 * The mod's mob spawner: the form a broken spawner is carried in, spawning as a spawner does once
 * placed again.
 */
public class MobSpawnerBlock extends BlockMobSpawner
{
	public MobSpawnerBlock()
	{
		// Hardness is fixed at 5.0F here; the material and the sound come from the vanilla
		// constants passed in.
		super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185852_e).func_200943_b(5.0F));
	}
}
