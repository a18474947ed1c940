/*
 * A tungsten steel axe item that passes its tier, damage, speed and properties unchanged to
 * RegisteredAxeItem.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

/**
 * A tungsten steel axe.
 */
public class TungstenSteelAxeItem extends RegisteredAxeItem {

	public TungstenSteelAxeItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}
