/*
 * A scythe item that always reports rare rarity.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;

public class RareTierItem extends ScytheItem {
	public RareTierItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		// The cast truncates the damage, so 3.9 becomes 3.
		super(tier, (int) attackDamage, attackSpeed, properties);
	}

	@Override
	public Rarity func_77613_e(ItemStack stack) {
        return Rarity.RARE;
    }
}
