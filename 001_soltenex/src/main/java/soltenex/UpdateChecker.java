package soltenex;

import java.util.Arrays;

/**
 * Compares the running version of the mod with the newest one the settings know of.
 */
public final class UpdateChecker
{
    /** The version of the mod that is running. */
    public static final String VERSION = "1.0";

    private UpdateChecker()
    {
    }

    /**
     * True only when the settings name a newer version than the running one. An empty, malformed
     * or older version gives false.
     */
    public static boolean isUpdateAvailable()
    {
        final int[] current = EntityHelper.parseVersion(VERSION);
        final int[] newest;
        try
        {
            newest = EntityHelper.parseVersion(ModConfig.newestVersion);
        }
        catch (RuntimeException e)
        {
            return false;
        }
        return EntityHelper.isVersionGreater(current, newest) && !Arrays.equals(current, newest);
    }
}
