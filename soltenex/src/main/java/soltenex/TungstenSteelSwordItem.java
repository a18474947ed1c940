/*
 * A tungsten steel sword item that passes its tier, damage, speed and properties unchanged to
 * ModSwordItem.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

/**
 * A tungsten steel sword.
 */
public class TungstenSteelSwordItem extends ModSwordItem {

	public TungstenSteelSwordItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}
