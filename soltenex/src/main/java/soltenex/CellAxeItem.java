/*
 * A cellien axe that adds nothing of its own. Its tier, damage, speed and properties pass
 * unchanged to RegisteredAxeItem.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

/**
 * An axe of cellien cells.
 */
public class CellAxeItem extends RegisteredAxeItem {

	public CellAxeItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}
