/*
 * Sickle-based sword item whose only change is always reporting rare rarity.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;

public class RareSwordItem extends SickleItem {
	public RareSwordItem(IItemTier itemTier, float itemSpeed, float itemDamage, Item.Properties props) {
			// The float speed is cast to int, dropping the fraction, e.g. -2.4 becomes -2.
			super(itemTier, (int)itemSpeed, itemDamage, props);
	}

	@Override
	public Rarity func_77613_e(ItemStack itemstack) {
			return Rarity.RARE;
	}

}
