package soltenex;

import net.minecraft.item.ItemStack;

/**
 * Stacks as they are shown rather than held.
 */
public final class StackUtil
{
	private StackUtil()
	{
	}

	/** A shown stack is one item with no damage. */
	public static void fixStack(ItemStack stack)
	{
		// Empty stacks are left alone, so an empty stack never turns into a one-item stack.
		if (!stack.func_190926_b())
		{
			stack.func_190920_e(1);
			stack.func_196085_b(0);
		}
	}
}
