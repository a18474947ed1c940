package soltenex;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * What the mod keeps about the running world: its allies and tamed creatures, the mounts' shared
 * target, and whether the kept state has changed since it was saved.
 */
public final class ModState
{
    /** Whether the world's state is kept in step with the players. */
    public static boolean isOnline;
    /** Set when the kept state has changed and is to be saved. */
    public static boolean dirty;
    /**
     * These four are created once with the class and are never replaced, only their contents
     * change.
     */
    public static final State state = new State();
    public static final ClanRegistry config = new ClanRegistry();
    public static final Allies inventoryHandler = new Allies();
    public static final TameRegistry tameRegistry = new TameRegistry();
    /** The riding session under way, if any, and the mount it uses. */
    public static Object session;
    /**
     * Both are plain static fields, so every reader sees the same session and mount.
     */
    public static Mount mount;

    private ModState()
    {
    }

    /** Whether a server is running to keep the state for. */
    public static boolean isActive()
    {
        // True only once FakePlayerManager reports the server as started.
        return FakePlayerManager.serverStarted;
    }

    public static boolean isAutonomous()
    {
        return config.allowAutonomy;
    }

    /** Whether the mounts have a shared target to go to. */
    public static boolean hasMountData()
    {
        // Only the dimension key is checked, so targetPos can still be null when this returns
        // true.
        return inventoryHandler.dimensionKey != null;
    }

    public static final class State
    {
        public int value;
    }

    public static final class Mount
    {
        public boolean ready;
    }

    /** The allies of the mounts, and the place they are sent to. */
    public static final class Allies
    {
        public final Map<UUID, NbtHelper.AllyInfo> allies = new HashMap<>();
        public RegistryKey<World> dimensionKey;
        public BlockPos targetPos;

        /** An ally of the highest level. */
        public boolean isAlly(Entity target)
        {
            NbtHelper.AllyInfo info = getAllyInfo(target);
            // Level 2 and above counts. A null target or one with no entry is never an ally.
            return info != null && info.level >= 2;
        }

        public NbtHelper.AllyInfo getAllyInfo(Entity target)
        {
            // Keyed by the entity's UUID. Returns null for a null target or an unknown id.
            return target == null ? null : allies.get(target.func_110124_au());
        }

        public BlockPos getTargetPos()
        {
            return targetPos;
        }
    }

    /** The tamed creatures on record, by their id. */
    public static final class TameRegistry
    {
        public final Map<UUID, NbtHelper.TameRecord> records = new HashMap<>();

        public NbtHelper.TameRecord lookup(Entity entity)
        {
            // Same lookup as getAllyInfo: null for a null entity or one with no record.
            return entity == null ? null : records.get(entity.func_110124_au());
        }
    }
}
