package soltenex;

import net.minecraft.item.ItemStack;

/**
 * An item whose model is tinted by a colour; one without a colour of its own shows untinted.
 */
public class TintedItem extends BaseCreativeItem {

	public TintedItem(Properties properties) {
		super(properties);
	}

	/**
	 * The tint colour as 0xRRGGBB; white leaves the texture as it is.
	 */
	public int getTintColor(ItemStack stack) {
		// Every stack gets white here, so without an override nothing is tinted.
		return 0xFFFFFF;
	}
}
