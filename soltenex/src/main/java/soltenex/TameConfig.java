package soltenex;

/**
 * Settings for taming: how many pets an owner keeps before the mount hands its own tames on.
 */
public final class TameConfig
{
	/**
	 * A mutable static shared by every reader; 4 is only its starting value.
	 */
	public static int ownerLimit = 4;

	private TameConfig()
	{
	}
}
