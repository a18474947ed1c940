package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

/**
 * A cutting tool of the sand star tier; mounts harvest crops with it.
 */
public class ScytheItem extends RegisteredAxeItem {
	/**
	 * All four values pass unchanged to RegisteredAxeItem.
	 */
	public ScytheItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}
