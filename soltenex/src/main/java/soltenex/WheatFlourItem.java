package soltenex;

/**
 * Flour ground from wheat.
 */
public class WheatFlourItem extends BaseCreativeItem {

	/**
	 * Settings pass unchanged to BaseCreativeItem.
	 */
	public WheatFlourItem(Properties properties) {
		super(properties);
	}
}
