package soltenex;

/**
 * A meat bun.
 */
public class NikumanItem extends BaseCreativeItem {

	/**
	 * The properties pass straight to BaseCreativeItem; this item adds nothing of its own.
	 */
	public NikumanItem(Properties properties) {
		super(properties);
	}
}
