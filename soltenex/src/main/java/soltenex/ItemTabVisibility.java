package soltenex;

import net.minecraft.item.ItemGroup;

/**
 * An item (or a block with an item) that can be kept out of the creative tabs, and marked hidden,
 * which drops the recipes that use it.
 */
public interface ItemTabVisibility
{
	void hideFromCreativeTab();

	/**
	 * Marks the item hidden; isHidden reports that mark.
	 */
	void setHidden();

	boolean isHidden();

	/** Whether the item is listed in the given group. */
	boolean isInCreativeTab(ItemGroup group);
}
