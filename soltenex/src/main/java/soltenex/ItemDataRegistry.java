package soltenex;

import net.minecraft.item.ItemStack;

/**
 * The plasm item of the older kind, whose model is tinted by a colour.
 */
public class ItemDataRegistry extends ItemBase {

	/**
	 * The tint colour as 0xRRGGBB; white leaves the texture as it is.
	 */
	public int getColor(ItemStack stack) {
		// Every stack gets white here, so the model is drawn untinted.
		return 0xFFFFFF;
	}
}
