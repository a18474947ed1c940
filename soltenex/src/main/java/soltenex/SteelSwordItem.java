/*
 * Passes tier, damage, speed and properties straight to ModSwordItem and adds nothing of its own.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

/**
 * A steel sword.
 */
public class SteelSwordItem extends ModSwordItem {

	public SteelSwordItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}
