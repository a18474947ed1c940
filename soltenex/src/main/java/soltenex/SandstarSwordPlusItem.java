/*
 * Built the same way as SandstarSwordItem; the two differ only in their class and the values
 * callers pass.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

/**
 * A sword of strengthened sandstar.
 */
public class SandstarSwordPlusItem extends ModSwordItem {

	public SandstarSwordPlusItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}
