package soltenex;

import net.minecraft.item.Item;

/**
 * Powders ground from ink and from crops, one item per source.
 */
public class PowderItem extends VariantItem {
	/**
	 * The order of the suffixes fixes each powder's index. ITEMS holds one slot per suffix.
	 */
	private static final String[] SUFFIXES = {"_black", "_potato", "_carrot", "_cocoa", "_onion", "_turmeric"};
	private static final Item[] ITEMS = new Item[SUFFIXES.length];

	public PowderItem(Properties properties) {
		super(properties, SUFFIXES, ITEMS, PowderItem::new);
	}
}
