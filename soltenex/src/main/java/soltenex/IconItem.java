package soltenex;

import net.minecraft.item.Item;

/**
 * The mod's icon, shown on its creative tab.
 */
public class IconItem extends BaseCreativeItem {

	public IconItem(Properties properties) {
		super(properties);
	}

	/**
	 * The older form, made without settings.
	 */
	public IconItem() {
		// Same as the settings form, with default Item.Properties.
		this(new Item.Properties());
	}
}
