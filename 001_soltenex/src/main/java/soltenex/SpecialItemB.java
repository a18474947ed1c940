package soltenex;

import net.minecraft.item.Item;

/**
 * An item mended at the anvil with the ingot of variant 4 or a cellien piece, and merged with its kind (see KemonoEventHandler.onAnvilUpdate).
 */
public class SpecialItemB extends Item {
	public SpecialItemB(Item.Properties properties) {
		super(properties);
	}
}
