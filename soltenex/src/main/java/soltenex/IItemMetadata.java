package soltenex;

import net.minecraft.item.ItemStack;

/**
 * A variant holder whose variant items burn by stack.
 */
public interface IItemMetadata extends IFuelBlock
{
	/** The index of the stack's variant, or -1 when it is none of them. */
	int getMetadata(ItemStack stack);
}
