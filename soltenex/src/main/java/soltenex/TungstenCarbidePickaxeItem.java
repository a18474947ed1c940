/*
 * A tungsten carbide pickaxe item that passes its tier, damage, speed and properties unchanged to
 * ModToolItem.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

/**
 * A tungsten carbide pickaxe.
 */
public class TungstenCarbidePickaxeItem extends ModToolItem {

	public TungstenCarbidePickaxeItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}
