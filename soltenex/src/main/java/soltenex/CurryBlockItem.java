package soltenex;

import net.minecraft.item.Item;

/**
 * A block of curry roux.
 */
public class CurryBlockItem extends BaseCreativeItem {

	public CurryBlockItem(Properties properties) {
		super(properties);
	}

	/**
	 * The older form, made without settings.
	 */
	public CurryBlockItem() {
		// Each call creates fresh default Item.Properties, so no settings object is shared.
		this(new Item.Properties());
	}
}
