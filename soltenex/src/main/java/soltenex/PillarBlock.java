/*
 * Extends the rotatable pillar block with a registry name, controls over creative-tab visibility,
 * and a hidden flag. A stack is listed in a tab only if the block has not been hidden from tabs
 * and EntityHelper accepts the tab as a search tab.
 */
package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public class PillarBlock extends RotatedPillarBlock implements ItemTabVisibility, RegistryEntry<Block> {
	/**
	 * This stays null until setEntryName is called.
	 */
	private ResourceLocation location;
	private boolean showInCreativeTab = true;
	/**
	 * This flag is separate from showInCreativeTab, so calling hideFromCreativeTab leaves isHidden
	 * false.
	 */
	private boolean special = false;

	@Override
	public ResourceLocation getEntryName() {
		return location;
	}

	@Override
	public Block setEntryName(ResourceLocation location) {
		this.location = location;
		return this;
	}

	@Override
	public void hideFromCreativeTab() {
		showInCreativeTab = false;
	}
	
	@Override
	public void setHidden() {
		special = true;
	}
	
	@Override
	public boolean isHidden() {
		return special;
	}

	@Override
	public boolean isInCreativeTab(ItemGroup group) {
		// Both conditions must hold, so after hideFromCreativeTab no tab accepts the block.
		return showInCreativeTab && EntityHelper.isSearchTab(group);
	}

	@Override
	public String func_149739_a() {
		if (!EntityHelper.isLocationEnabled(this)) {
			// With its location not enabled, the translation key is empty instead of the default key.
			return "";
		}
		return super.func_149739_a();
	}

	public PillarBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	@Override
	public void func_149666_a(ItemGroup par1ItemGroup, NonNullList<ItemStack> par2List) {
		if (this.isInCreativeTab(par1ItemGroup)) {
			// Each accepted tab gets exactly one stack of this block with the default count.
			par2List.add(new ItemStack(this));
		}
	}
}
