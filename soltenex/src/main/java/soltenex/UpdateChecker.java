package soltenex;

/**
 * Whether the mod's world updates run.
 */
public final class UpdateChecker
{
    private UpdateChecker()
    {
    }

    /**
     * True while the mod is switched on and its server runs; false before the server starts.
     */
    public static boolean isUpdateAvailable()
    {
        // ModState is not consulted at all while ModStatus reports the mod as off.
        return ModStatus.isEnabled() && ModState.isActive();
    }
}
