package soltenex;

/**
 * A change of what a mount holds: the new hand state takes a few ticks to come into use.
 */
public class HandSwap
{
	/** Ticks a swap takes. */
	public static final int SWAP_TICKS = 6;

	public final HandState state;
	public int ticksLeft;

	public HandSwap(HandState state, int ticksLeft)
	{
		this.state = state;
		this.ticksLeft = ticksLeft;
	}

	public static HandSwap of(ArmoredMount friends, HandState state)
	{
		// A null or empty state gets 0 ticks, so tick never reports completion for it.
		return new HandSwap(state, state == null || state.isEmpty() ? 0 : SWAP_TICKS);
	}

	/** Counts down; returns true on the tick the swap completes. */
	public boolean tick()
	{
		if (ticksLeft <= 0) return false;
		// Starting from 6, this returns true on the sixth call and false on every call after that.
		return --ticksLeft == 0;
	}
}
