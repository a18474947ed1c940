package soltenex;

/**
 * Settings for where mounts look around and bed down, and a one-time note when a mount's owner
 * has no settings.
 */
public final class SpawnConfig
{
	/** Whether a mount near a player may search its surroundings. */
	public static boolean searchAllowed = true;
	/** Set while searches are held back; a mount that searches clears it. */
	public static boolean searchBlocked = false;
	/** When set, mounts do not fall asleep on their own. */
	public static boolean noBedSpawn = false;
	/**
	 * Guards the note below so it prints at most once per run; nothing ever resets it.
	 */
	private static boolean missingConfigLogged = false;

	private SpawnConfig()
	{
	}

	public static void logMissingConfig()
	{
		if (!missingConfigLogged)
		{
			missingConfigLogged = true;
			System.err.println("[" + RandomHolder.MOD_ID + "] a mount picked up items without an owner in reach");
		}
	}
}
