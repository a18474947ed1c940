package soltenex;

import net.minecraft.item.Item;

/**
 * An item mended at the anvil with the ingot of variant 5 or a cellien piece, and merged with its kind (see KemonoEventHandler.onAnvilUpdate).
 */
public class MetalItemC extends Item {
	public MetalItemC(Item.Properties properties) {
		super(properties);
	}
}
