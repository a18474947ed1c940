package soltenex;

/**
 * Whether the mod is switched on, as the settings say.
 */
public final class ModStatus
{
    private ModStatus()
    {
    }

    public static boolean isEnabled()
    {
        // Read on every call, so a changed setting is seen at once.
        return ModConfig.enabled;
    }
}
