package soltenex;

import net.minecraft.item.Item;

/**
 * A tool mended at the anvil with the ingot of variant 3 (see KemonoEventHandler.onAnvilUpdate).
 */
public class IngotToolItem extends Item {
	public IngotToolItem(Item.Properties properties) {
		super(properties);
	}
}
