/*
 * A cellien pickaxe with no behaviour of its own. Every constructor argument passes unchanged to
 * ModToolItem.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

/**
 * A pickaxe of cellien cells.
 */
public class CellPickaxeItem extends ModToolItem {

	public CellPickaxeItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}
