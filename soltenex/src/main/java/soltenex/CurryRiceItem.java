package soltenex;

import net.minecraft.item.Item;

/**
 * Curry on rice.
 */
public class CurryRiceItem extends BaseCreativeItem {

	public CurryRiceItem(Properties properties) {
		super(properties);
	}

	/**
	 * The older form, made without settings.
	 */
	public CurryRiceItem() {
		// Each call creates fresh default Item.Properties, so no settings object is shared.
		this(new Item.Properties());
	}
}
