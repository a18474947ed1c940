package soltenex;

/**
 * Seeds of the spice plant.
 */
public class SeedsSpiceItem extends BaseCreativeItem {

	/**
	 * Properties pass straight to BaseCreativeItem.
	 */
	public SeedsSpiceItem(Properties properties) {
		super(properties);
	}
}
