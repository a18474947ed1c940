package soltenex;

/**
 * Polished rice, not yet cooked.
 */
public class WhiteRiceItem extends BaseCreativeItem {

	/**
	 * Settings pass unchanged to BaseCreativeItem.
	 */
	public WhiteRiceItem(Properties properties) {
		super(properties);
	}
}
