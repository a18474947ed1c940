package soltenex;

import net.minecraft.item.Item;

/**
 * Metal ingots, one item per metal.
 */
public class IngotItem extends VariantItem {
	/**
	 * Index i is the ingot named with SUFFIXES[i]; the order fixes each metal's index.
	 */
	private static final String[] SUFFIXES = {"_steel", "_copper", "_tin", "_tungsten", "_tungsten_carbide", "_tungsten_steel", "_silicon"};
	/**
	 * Shared by all instances, one slot per suffix.
	 */
	private static final Item[] ITEMS = new Item[SUFFIXES.length];

	public IngotItem(Properties properties) {
		super(properties, SUFFIXES, ITEMS, IngotItem::new);
	}

	/**
	 * The older form, made without settings; there the metadata picks the metal.
	 */
	public IngotItem() {
		this(new Item.Properties());
	}
}
