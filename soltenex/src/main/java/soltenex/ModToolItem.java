/*
 * A tool item that truncates its float attack damage to an int for ToolItem.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

public class ModToolItem extends ToolItem {

	public ModToolItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties builder) {
		super(tier, (int) attackDamage, attackSpeed, builder);
	}

}
