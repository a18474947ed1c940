/*
 * Gives VariantItem nine suffixes, an item array of the same length and this constructor, one slot
 * per material.
 */
package soltenex;

import net.minecraft.item.Item;

/**
 * Crafting materials, one item per material.
 */
public class MaterialItem extends VariantItem {
	private static final String[] SUFFIXES = {"_coke", "_1", "_2", "_3", "_4", "_5", "_6", "_7", "_8"};
	private static final Item[] ITEMS = new Item[SUFFIXES.length];

	public MaterialItem(Properties properties) {
		super(properties, SUFFIXES, ITEMS, MaterialItem::new);
	}
}
