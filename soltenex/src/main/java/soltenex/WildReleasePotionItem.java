package soltenex;

import net.minecraft.item.Item;

/**
 * The wild release potion.
 */
public class WildReleasePotionItem extends BaseCreativeItem {

	public WildReleasePotionItem(Properties properties) {
		super(properties);
	}

	/**
	 * The older form, made without settings.
	 */
	public WildReleasePotionItem() {
		// Uses fresh default settings each time it is called.
		this(new Item.Properties());
	}
}
