package soltenex;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;

/**
 * A block that decides for its item whether it may be enchanted and how rare it shows.
 */
public interface EnchantableBlock
{
	/**
	 * Each block decides per stack, not per item type.
	 */
	boolean canEnchant(ItemStack stack);

	Rarity getItemRarity(ItemStack stack);
}
