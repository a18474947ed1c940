/*
 * A tungsten carbide sword item that passes its tier, damage, speed and properties unchanged to
 * ModSwordItem.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

/**
 * A tungsten carbide sword.
 */
public class TungstenCarbideSwordItem extends ModSwordItem {

	public TungstenCarbideSwordItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}
