package soltenex;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;

/**
 * A block whose item shows a rarity, and may glow, by stack.
 */
public interface IRarityBlock
{
	boolean isGlowing(ItemStack stack);

	/**
	 * Rarity is per stack, so variants of one block may differ.
	 */
	EnumRarity getRarityFor(ItemStack stack);
}
