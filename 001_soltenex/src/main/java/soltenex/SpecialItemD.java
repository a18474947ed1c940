package soltenex;

import net.minecraft.item.Item;

/**
 * An item mended at the anvil with the ingot of variant 4 or a cellien piece, and merged with its kind (see KemonoEventHandler.onAnvilUpdate).
 */
public class SpecialItemD extends Item {
	public SpecialItemD(Item.Properties properties) {
		super(properties);
	}
}
