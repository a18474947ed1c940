package soltenex;

import net.minecraft.item.Item;

/**
 * A shearing tool mended at the anvil with a cellien piece, and merged with the other shearing tools (see KemonoEventHandler.onAnvilUpdate).
 */
public class ShearingSpearItem extends Item {
	public ShearingSpearItem(Item.Properties properties) {
		super(properties);
	}
}
