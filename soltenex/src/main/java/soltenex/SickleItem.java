package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

/**
 * A mining tool of the sand star tier; mounts harvest crops with it.
 */
public class SickleItem extends ToolItem {
	/**
	 * All values go unchanged to ToolItem.
	 */
	public SickleItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}
