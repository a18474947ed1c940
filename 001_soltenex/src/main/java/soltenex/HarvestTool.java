package soltenex;

import net.minecraft.item.Item;

/**
 * A harvesting tool whose enchantments the multi-mode shears take at the anvil (see EnchantmentUtil.combineEnchantments).
 */
public class HarvestTool extends Item {
	public HarvestTool(Item.Properties properties) {
		super(properties);
	}
}
