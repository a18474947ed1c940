package soltenex;

import net.minecraft.util.ResourceLocation;

/**
 * A location the mod hands out for its own entries. Its parts are kept as plain strings, read
 * again by init() after the location has been renamed in place.
 */
public class ModResourceLocation extends ResourceLocation
{
    public String kFullName;
    public String kDomain;
    public String kPath;

    public ModResourceLocation(String domain, String path)
    {
        super(domain, path);
        init();
    }

    /**
     * Reads the domain and path back from the location. Call it again after a rename, or the k
     * fields keep the old parts.
     */
    public void init()
    {
        kDomain = func_110624_b();
        kPath = func_110623_a();
        kFullName = kDomain + ":" + kPath;
    }

    /** Items and blocks keep their location among the ones the mod has handed out. */
    public void initItemOrBlock()
    {
        // Checked first so the cache holds each location at most once, as location equality
        // decides.
        if (!EntityHelper.locationCache.contains(this))
        {
            EntityHelper.locationCache.add(this);
        }
    }
}
