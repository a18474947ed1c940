package soltenex;

import net.minecraft.item.ItemStack;

/**
 * A block whose item burns in a furnace; the burn time is given by stack.
 */
public interface IFuelBlock
{
	/**
	 * Burn time in ticks for this stack, so variants can burn differently.
	 */
	int getBurnTime(ItemStack stack);
}
