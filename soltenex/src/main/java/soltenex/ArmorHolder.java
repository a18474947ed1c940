package soltenex;

import net.minecraft.item.ItemStack;

/**
 * A mount's worn and held items: slots 0-3 head, chest, legs and feet, 4 and 5 the main and off
 * hand, 6 the armour shown on the mount.
 */
public class ArmorHolder extends InventoryHandler
{
	/**
	 * ArmoredMount writes slots 0 to 5 and slot 6 by number, not through these names, so these
	 * values have to stay as they are. The holder is built with size 7 to cover DISPLAY.
	 */
	public static final int HEAD = 0, CHEST = 1, LEGS = 2, FEET = 3, MAIN_HAND = 4, OFF_HAND = 5, DISPLAY = 6;

	public ArmorHolder(ArmoredMount friends, int size)
	{
		super(friends, size);
	}

	public ItemStack getHead()
	{
		return func_70301_a(HEAD);
	}

	public ItemStack getChest()
	{
		return func_70301_a(CHEST);
	}

	public ItemStack getLegs()
	{
		return func_70301_a(LEGS);
	}

	public ItemStack getFeet()
	{
		return func_70301_a(FEET);
	}

	/**
	 * The Stack-suffixed getters return the same stacks as getHead and the other plain getters.
	 */
	public ItemStack getHeadStack()
	{
		return getHead();
	}

	public ItemStack getChestStack()
	{
		return getChest();
	}

	public ItemStack getLegsStack()
	{
		return getLegs();
	}

	public ItemStack getFeetStack()
	{
		return getFeet();
	}

	public ItemStack getMainHandStack()
	{
		return func_70301_a(MAIN_HAND);
	}

	public ItemStack getOffHandStack()
	{
		return func_70301_a(OFF_HAND);
	}

	/** The stack the mount uses first: the main hand. */
	public ItemStack getPrimaryStack()
	{
		return getMainHandStack();
	}

	/** The stack the mount keeps in store: the off hand. */
	public ItemStack getStoredStack()
	{
		return getOffHandStack();
	}

	/** The armour shown to clients: the chest piece, else the head piece. */
	public ItemStack getSyncedArmor()
	{
		// The chest piece wins whenever its slot holds something. Otherwise the head piece is
		// returned even when empty, so callers can get an empty stack.
		return !getChest().func_190926_b() ? getChest() : getHead();
	}
}
