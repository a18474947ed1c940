package soltenex;

import net.minecraft.item.Item;

/**
 * A japari coin.
 */
public class JapariCoinItem extends BaseCreativeItem {

	public JapariCoinItem(Properties properties) {
		super(properties);
	}

	/**
	 * The older form, made without settings.
	 */
	public JapariCoinItem() {
		// Uses default properties, so both constructors build the item the same way.
		this(new Item.Properties());
	}
}
