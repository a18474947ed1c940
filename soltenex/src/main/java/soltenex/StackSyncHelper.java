package soltenex;

import net.minecraft.item.ItemStack;

/**
 * Stacks as they are sent to the client.
 */
public final class StackSyncHelper
{
	/** The count travels as one byte. */
	private static final int MAX_SYNCED_COUNT = 127;

	private StackSyncHelper()
	{
	}

	/**
	 * Caps the count of a stack that is about to be sent, so a container slot holding more than a
	 * byte carries shows a full stack on the client rather than a count read back as negative.
	 */
	public static void prepareForSync(ItemStack stack)
	{
		// Only counts above 127 change, and the stack is changed in place, so a caller that needs
		// the real count must copy it first.
		if (stack.func_190916_E() > MAX_SYNCED_COUNT)
		{
			stack.func_190920_e(MAX_SYNCED_COUNT);
		}
	}
}
