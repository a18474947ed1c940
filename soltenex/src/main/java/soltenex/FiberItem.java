/*
 * Adds nothing to its base item; properties pass straight through.
 */
package soltenex;

/**
 * Plant fiber.
 */
public class FiberItem extends BaseCreativeItem {

	public FiberItem(Properties properties) {
		super(properties);
	}
}
