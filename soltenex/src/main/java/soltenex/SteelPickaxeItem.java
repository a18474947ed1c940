/*
 * Passes tier, damage, speed and properties straight to ModToolItem and adds nothing of its own.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

/**
 * A steel pickaxe.
 */
public class SteelPickaxeItem extends ModToolItem {

	public SteelPickaxeItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}
