/*
 * An item that adds nothing beyond its properties to BaseCreativeItem.
 */
package soltenex;

/**
 * A cooked onion.
 */
public class OnionCookedItem extends BaseCreativeItem {

	public OnionCookedItem(Properties properties) {
		super(properties);
	}
}
