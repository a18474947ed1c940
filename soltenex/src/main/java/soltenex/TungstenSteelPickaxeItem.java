/*
 * A tungsten steel pickaxe item that passes its tier, damage, speed and properties unchanged to
 * ModToolItem.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

/**
 * A tungsten steel pickaxe.
 */
public class TungstenSteelPickaxeItem extends ModToolItem {

	public TungstenSteelPickaxeItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}
