package soltenex;

import net.minecraft.item.Item;

/**
 * A rare item mended at the anvil with the compound ingot, and merged with the other rare tools (see KemonoEventHandler.onAnvilUpdate).
 */
public class RareShieldItem extends Item {
	public RareShieldItem(Item.Properties properties) {
		super(properties);
	}
}
