/*
 * A cellien sword that adds nothing of its own. Its tier, damage, speed and properties pass
 * unchanged to ModSwordItem.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

/**
 * A sword of cellien cells.
 */
public class CellSwordItem extends ModSwordItem {

	public CellSwordItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}
