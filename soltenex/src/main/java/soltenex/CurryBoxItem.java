package soltenex;

import net.minecraft.item.Item;

/**
 * A box of curry.
 */
public class CurryBoxItem extends BaseCreativeItem {

	public CurryBoxItem(Properties properties) {
		super(properties);
	}

	/**
	 * The older form, made without settings.
	 */
	public CurryBoxItem() {
		// Each call creates fresh default Item.Properties, so no settings object is shared.
		this(new Item.Properties());
	}
}
