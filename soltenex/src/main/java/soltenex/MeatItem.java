/*
 * Works like the material items, with three suffixes: VariantItem gets them, a three-slot array
 * and this constructor.
 */
package soltenex;

import net.minecraft.item.Item;

/**
 * Meats, one item per kind.
 */
public class MeatItem extends VariantItem {
	private static final String[] SUFFIXES = {"_0", "_1", "_2"};
	private static final Item[] ITEMS = new Item[SUFFIXES.length];

	public MeatItem(Properties properties) {
		super(properties, SUFFIXES, ITEMS, MeatItem::new);
	}
}
