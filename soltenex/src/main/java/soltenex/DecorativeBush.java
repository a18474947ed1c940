/*
 * A bush block that keeps its own registry name and two visibility flags. The creative-tab flag,
 * together with EntityHelper.isSearchTab, decides whether the block lists itself in an item group.
 * The hidden flag is only stored and reported back.
 */
package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BushBlock;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public class DecorativeBush extends BushBlock implements ItemTabVisibility, RegistryEntry<Block> {
	private ResourceLocation registryName;
	private boolean showInCreativeTab = true;
	private boolean hidden = false;

	@Override
	public ResourceLocation getEntryName() {
		return registryName;
	}

	@Override
	public Block setEntryName(ResourceLocation name) {
		registryName = name;
		// Returns the block itself, so setting the name can be chained onto construction.
		return this;
	}

	@Override
	public void hideFromCreativeTab() {
		showInCreativeTab = false;
	}

	@Override
	public void setHidden() {
		hidden = true;
	}

	@Override
	public boolean isHidden() {
		return hidden;
	}

	@Override
	public boolean isInCreativeTab(ItemGroup group) {
		// Both conditions must hold, so once hideFromCreativeTab has run, no group passes the
		// check.
		return showInCreativeTab && EntityHelper.isSearchTab(group);
	}
	
	@Override
	public String func_149739_a() {
		// Empty key while the block's location is not enabled.
		return !EntityHelper.isLocationEnabled(this) ? "" : super.func_149739_a();
	}
	
	public DecorativeBush(AbstractBlock.Properties properties) {
		super(properties);
	}

	/**
	 * Adds one stack of this block whenever isInCreativeTab accepts the group, and adds nothing
	 * otherwise.
	 */
	public void func_149666_a(ItemGroup group, NonNullList<ItemStack> items) {
		if (this.isInCreativeTab(group)) {
			items.add(new ItemStack(this));
		}
	}
}
