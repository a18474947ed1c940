package soltenex;

import net.minecraft.item.Item;

/**
 * A shearing tool mended at the anvil with a cellien piece, and merged with the other shearing tools (see KemonoEventHandler.onAnvilUpdate).
 */
public class ShearingPickaxeItem extends Item {
	public ShearingPickaxeItem(Item.Properties properties) {
		super(properties);
	}
}
