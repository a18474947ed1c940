package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

/**
 * A tungsten carbide spear, wielded as a sword.
 */
public class TungstenCarbideSpearItem extends ModSwordItem {

	/**
	 * Tier, damage, speed and settings all pass unchanged to ModSwordItem.
	 */
	public TungstenCarbideSpearItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}
