/*
 * Defines a creative-tab item that burns as furnace fuel for a fixed 100 ticks.
 */
package soltenex;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FuelItem extends BaseCreativeItem {

	public FuelItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public int getBurnTime(ItemStack stack) {
		return 100;
	}

}
