package soltenex;

/**
 * A box of meat buns.
 */
public class NikumanBoxItem extends BaseCreativeItem {

	/**
	 * The properties pass straight to BaseCreativeItem; this item adds nothing of its own.
	 */
	public NikumanBoxItem(Properties properties) {
		super(properties);
	}
}
