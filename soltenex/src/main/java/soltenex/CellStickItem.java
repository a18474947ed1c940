package soltenex;

/**
 * A stick of cellien cells.
 */
public class CellStickItem extends BaseCreativeItem {

	/**
	 * The caller's properties pass straight to BaseCreativeItem, with nothing added here.
	 */
	public CellStickItem(Properties properties) {
		super(properties);
	}
}
