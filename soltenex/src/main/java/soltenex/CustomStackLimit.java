package soltenex;

import net.minecraft.item.ItemStack;

/**
 * A container whose slots hold stacks of another size than the item's own maximum.
 */
public interface CustomStackLimit
{
	/**
	 * Returns how many items of this stack one slot may hold.
	 */
	int getSlotStackLimit(ItemStack stack);
}
