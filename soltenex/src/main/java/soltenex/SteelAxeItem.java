/*
 * Passes tier, damage, speed and properties straight to RegisteredAxeItem and adds nothing of its
 * own.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

/**
 * A steel axe.
 */
public class SteelAxeItem extends RegisteredAxeItem {

	public SteelAxeItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}
