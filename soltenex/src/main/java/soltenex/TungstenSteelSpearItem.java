package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

/**
 * A tungsten steel spear, wielded as a sword.
 */
public class TungstenSteelSpearItem extends ModSwordItem {

	/**
	 * Tier, damage, speed and settings all pass unchanged to ModSwordItem.
	 */
	public TungstenSteelSpearItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}
