/*
 * A stone ore whose state carries one enum property, TYPE, mapped both ways to an integer
 * metadata. Each override reads a kind's meta field or turns an integer back into a kind through
 * byMetadata, so state, metadata and VariantHolder names stay in step. A new block starts as
 * wolframite.
 */
package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;
import net.minecraftforge.common.ToolType;

/**
 * The tungsten ore, in two kinds told apart by metadata: wolframite (0) and scheelite (1). Each
 * kind drops its own item.
 */
public class OreBlock extends Block implements VariantHolder
{
	public static final PropertyEnum<OreBlock.OreType> TYPE = PropertyEnum.func_177709_a("type", OreBlock.OreType.class);

	public OreBlock()
	{
		super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d)
				.func_200948_a(3.0F, 5.0F).harvestLevel(2).harvestTool(ToolType.PICKAXE));
		func_180632_j(func_176223_P().func_177226_a(TYPE, OreBlock.OreType.WOLFRAMITE));
	}

	@Override
	public int getVariants() { return OreBlock.OreType.values().length; }

	@Override
	public String getVariantName(int meta) { return OreBlock.OreType.byMetadata(meta).suffix; }

	/**
	 * Gives the kind's meta, so scheelite gives 1.
	 */
	@Override
	public int func_180651_a(IBlockState state) { return state.func_177229_b(TYPE).meta; }

	/**
	 * Any meta other than 1 goes to wolframite. For example, 5 builds a wolframite state, and
	 * reading it back gives 0, not 5.
	 */
	@Override
	public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(TYPE, OreBlock.OreType.byMetadata(meta)); }

	@Override
	public int func_176201_c(IBlockState state) { return state.func_177229_b(TYPE).meta; }

	@Override
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[] {TYPE}); }

	public enum OreType implements IStringSerializable
	{
		/**
		 * byMetadata sends only 1 to scheelite and everything else to wolframite, so a kind added
		 * here would read back as wolframite.
		 */
		WOLFRAMITE(0, "wolframite", "_wolframite"),
		SCHEELITE(1, "scheelite", "_scheelite");

		public final int meta;
		public final String name;
		public final String suffix;

		private OreType(int meta, String name, String suffix)
		{
			this.meta = meta;
			this.name = name;
			this.suffix = suffix;
		}

		/** Metadata outside the known kinds reads as wolframite. */
		public static OreBlock.OreType byMetadata(int meta)
		{
			return meta == 1 ? SCHEELITE : WOLFRAMITE;
		}

		@Override
		public String func_176610_l() { return this.name; }
	}
}
