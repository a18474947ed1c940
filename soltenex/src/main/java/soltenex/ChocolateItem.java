package soltenex;

/**
 * Chocolate made from cocoa beans.
 */
public class ChocolateItem extends BaseCreativeItem {

	/**
	 * Adds nothing to BaseCreativeItem; the properties are passed on as given.
	 */
	public ChocolateItem(Properties properties) {
		super(properties);
	}
}
