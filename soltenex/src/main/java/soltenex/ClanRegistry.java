package soltenex;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;

/**
 * The clans the mounts know, by member, and whether the mounts may act on their own.
 */
public class ClanRegistry
{
    public boolean allowAutonomy = true;
    /**
     * Keyed by entity UUID.
     */
    public final Map<UUID, ClanInfo> members = new HashMap<>();

    public ClanInfo getClanInfo(Entity entity)
    {
        // Both a null entity and one with no entry give null.
        return entity == null ? null : members.get(entity.func_110124_au());
    }

    public static class ClanInfo
    {
        /** 2 for a friendly clan; any other value for a foe. */
        public int status;
    }

    /** Mounts do not pounce at their owner while this is set. */
    public boolean disablePounce = false;
}
