package soltenex;

import net.minecraft.item.Item;

/**
 * A blade whose enchantments the multi-mode shears take at the anvil (see EnchantmentUtil.combineEnchantments).
 */
public class BladeItem extends Item {
	public BladeItem(Item.Properties properties) {
		super(properties);
	}
}
