package soltenex;

import net.minecraft.item.Item;

/**
 * Ore clusters of the two tungsten ores, one item per ore.
 */
public class ClusterItem extends VariantItem {
	/**
	 * A variant's index into SUFFIXES is also its slot in ITEMS. Both arrays are shared by every
	 * instance.
	 */
	private static final String[] SUFFIXES = {"_wolframite", "_scheelite"};
	private static final Item[] ITEMS = new Item[SUFFIXES.length];

	public ClusterItem(Properties properties) {
		super(properties, SUFFIXES, ITEMS, ClusterItem::new);
	}

	/**
	 * The older form, made without settings; there the metadata picks the ore.
	 */
	public ClusterItem() {
		this(new Item.Properties());
	}
}
