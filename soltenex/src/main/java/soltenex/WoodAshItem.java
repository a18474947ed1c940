package soltenex;

/**
 * Ash left by burnt saplings.
 */
public class WoodAshItem extends BaseCreativeItem {

	/**
	 * Adds nothing to the base item; the given properties go straight through.
	 */
	public WoodAshItem(Properties properties) {
		super(properties);
	}
}
