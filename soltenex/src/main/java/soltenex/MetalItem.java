/*
 * Supplies VariantItem with ten name suffixes, a ten-slot item array shared by every instance, and
 * MetalItem::new as its factory.
 */
package soltenex;

import net.minecraft.item.Item;

public class MetalItem extends VariantItem {
	private static final String[] SUFFIXES = {"_iron", "_steel", "_copper", "_tin", "_coal", "_tungsten", "_tungsten_carbide", "_tungsten_steel", "_ceramic", "_silicon"};
	private static final Item[] ITEMS = new Item[SUFFIXES.length];

	public MetalItem(Properties properties) {
		super(properties, SUFFIXES, ITEMS, MetalItem::new);
	}
}
