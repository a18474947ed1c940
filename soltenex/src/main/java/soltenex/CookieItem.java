package soltenex;

/**
 * A cookie baked from flour.
 */
public class CookieItem extends BaseCreativeItem {

	/**
	 * Only passes the settings on. All behaviour comes from BaseCreativeItem.
	 */
	public CookieItem(Properties properties) {
		super(properties);
	}
}
