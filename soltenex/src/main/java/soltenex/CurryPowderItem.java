/*
 * An item that hands its settings straight to the creative-tab base.
 */
package soltenex;

/**
 * Ground curry spices.
 */
public class CurryPowderItem extends BaseCreativeItem {

	public CurryPowderItem(Properties properties) {
		super(properties);
	}
}
