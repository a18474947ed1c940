package soltenex;

import net.minecraft.item.Item;

/**
 * A fragment of sandstar.
 */
public class SandstarFragmentItem extends BaseCreativeItem {

	public SandstarFragmentItem(Properties properties) {
		super(properties);
	}

	/**
	 * The older form, made without settings.
	 */
	public SandstarFragmentItem() {
		// Delegates with a fresh Item.Properties that has nothing set.
		this(new Item.Properties());
	}
}
