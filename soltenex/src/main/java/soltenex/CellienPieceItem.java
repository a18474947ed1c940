package soltenex;

import net.minecraft.item.Item;

/**
 * Pieces of a cellien, one item per kind.
 */
public class CellienPieceItem extends VariantItem {
	/**
	 * The number of suffixes sets the size of ITEMS, one slot per kind.
	 */
	private static final String[] SUFFIXES = {"_0", "_1", "_2"};
	private static final Item[] ITEMS = new Item[SUFFIXES.length];

	public CellienPieceItem(Properties properties) {
		super(properties, SUFFIXES, ITEMS, CellienPieceItem::new);
	}
}
