/*
 * Adds nothing to ModSwordItem: tier, damage, speed and properties go straight to its constructor.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

/**
 * A sandstar sword.
 */
public class SandstarSwordItem extends ModSwordItem {

	public SandstarSwordItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}
