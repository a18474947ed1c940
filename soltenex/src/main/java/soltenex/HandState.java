package soltenex;

import net.minecraft.item.ItemStack;

/**
 * What a mount does with the stack in one hand: once started it winds up for a few ticks, then
 * the mount strikes with it.
 */
public class HandState
{
	/** Ticks from the start of a use to the strike. */
	public static final int WIND_UP = 10;

	public final ArmoredMount friends;
	public ItemStack stack;
	public boolean offHanded;
	public boolean strongEffectActive;
	public boolean weakEffectActive;
	public boolean rightClicked;
	public boolean leftClicked;
	/**
	 * -1 means idle; 0 to WIND_UP - 1 counts the ticks of an active use.
	 */
	private int useTicks = -1;

	public HandState(ArmoredMount friends, ItemStack stack, boolean offHanded)
	{
		this.friends = friends;
		this.stack = stack;
		this.offHanded = offHanded;
	}

	public static HandState create(ArmoredMount friends, ItemStack stack, boolean offHanded)
	{
		return new HandState(friends, stack, offHanded);
	}

	public boolean isEmpty()
	{
		return stack == null || stack.func_190926_b();
	}

	/** Starts a use of the stack; an empty hand never becomes active. */
	public void start()
	{
		useTicks = isEmpty() ? -1 : 0;
	}

	public boolean isActive()
	{
		return useTicks >= 0;
	}

	/** Counts the wind-up; on its last tick the mount strikes and the hand is idle again. */
	public void tick()
	{
		if (!isActive()) return;
		// Counting from 0, the strike fires on the tenth call to tick.
		if (++useTicks >= WIND_UP)
		{
			useTicks = -1;
			// If the stack emptied during the wind-up, the use ends without a strike.
			if (!isEmpty())
			{
				friends.performHandAttack(this, stack, stack.func_77973_b());
			}
		}
	}
}
