package soltenex;

/**
 * The three upgrades a mount takes, in the order applyUpgrade numbers them.
 */
public final class Upgrades
{
	/**
	 * Changing a value changes which upgrade that number selects.
	 */
	public static final int ARMOR = 0;
	public static final int STAMINA = 1;
	public static final int EXPERIENCE_MAGNET = 2;

	private Upgrades()
	{
	}
}
