package soltenex;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The mod's store of the running world, and the helpers it reads and writes tags with: the players'
 * data, the creatures the mod keeps, the entity types it registered, the lakes it placed.
 */
public class NbtHelper
{
    /** The tag key of an entity's registered id. */
    public static final String ID = "id";
    /** The folders inside the world's data folder the mod keeps its data and settings in. */
    public static final String DATA_DIR_NAME = RandomHolder.MOD_ID;
    public static final String CONFIG_DIR_NAME = RandomHolder.MOD_ID + "_config";
    /** The keys of the messages shown when armour is put on or used. */
    public static final String EQUIP_MESSAGE_KEY = "message." + RandomHolder.MOD_ID + ".equip";
    public static final String USE_MESSAGE_KEY = "message." + RandomHolder.MOD_ID + ".use";
    public static final String ARMOR_MESSAGE_KEY = "message." + RandomHolder.MOD_ID + ".armor";
    public static final String ARMOR_SECOND_MESSAGE_KEY = "message." + RandomHolder.MOD_ID + ".armor_second";

    /** The kept data of the running world. */
    public static final Storage nbtStorage = new Storage();
    /** The entity types the mod registered, by entity class. */
    public static final Map<Class<?>, EntityInfo<?>> entityInfos = new LinkedHashMap<>();
    /** The spawn eggs to register for the mod's entity types. */
    public static final List<SpawnEggInfo> spawnEggs = new ArrayList<>();

    /**
     * Keyed by the player's UUID, so a new player object for the same player finds the same data.
     * An entry stays until saveShearData runs without keep, or until a clear.
     */
    private static final Map<UUID, PlayerModeData> playerData = new HashMap<>();
    /**
     * Holds every creature getState has seen, with or without a tag; commit writes only those that
     * have one.
     */
    private static final Map<UUID, EntityState> entityStates = new HashMap<>();
    /** The last player each creature was touched or handled by. */
    private static final Map<UUID, UUID> lastHandlers = new HashMap<>();
    /**
     * Shortened only by clear, so isLakeAreaFree checks every lake placed or loaded since then,
     * and tick walks them all.
     */
    private static final List<LakeTicket> lakeTickets = new ArrayList<>();

    /** Opens the store of a world that has just started. */
    public void init()
    {
        // Replaces only the root tag; unlike clear, the players, creatures, handlers and lakes
        // held in memory are left as they are.
        nbtStorage.root = new CompoundNBT();
    }

    // ---------------------------
    //  Tags
    // ---------------------------

    public static boolean hasKey(NBTTagCompound tag, String key) { return tag != null && tag.func_74764_b(key); }
    public static boolean hasKey(NBTTagCompound tag, String key, int type) { return tag != null && tag.func_150297_b(key, type); }
    /**
     * True when the current name or the first name is present, since keyOf falls back to the first
     * name. A null tag gives false.
     */
    public static boolean hasKey(NBTTagCompound tag, ChangeableText key) { return hasKey(tag, keyOf(tag, key)); }
    public static boolean isEmpty(NBTTagCompound tag) { return tag == null || tag.func_82582_d(); }
    public static void removeTag(NBTTagCompound tag, String key) { tag.func_82580_o(key); }
    public static void removeKey(NBTTagCompound tag, String key) { tag.func_82580_o(key); }

    /**
     * A renamed key is read under its current name, or under its first name while a tag still has
     * only that.
     */
    private static String keyOf(NBTTagCompound tag, ChangeableText key)
    {
        return tag != null && !tag.func_74764_b(key.current) && tag.func_74764_b(key.original) ? key.original : key.current;
    }

    public static byte getByte(NBTTagCompound tag, String key) { return tag.func_74771_c(key); }
    public static byte getByte(NBTTagCompound tag, ChangeableText key) { return tag.func_74771_c(keyOf(tag, key)); }
    public static short getShort(NBTTagCompound tag, String key) { return tag.func_74765_d(key); }
    public static int getInt(NBTTagCompound tag, String key) { return tag.func_74762_e(key); }
    public static float getFloat(NBTTagCompound tag, String key) { return tag.func_74760_g(key); }
    public static double getDouble(NBTTagCompound tag, String key) { return tag.func_74769_h(key); }
    public static boolean getBoolean(NBTTagCompound tag, String key) { return tag.func_74767_n(key); }
    public static String getString(NBTTagCompound tag, String key) { return tag.func_74779_i(key); }
    public static ListNBT getList(NBTTagCompound tag, String key, int type) { return tag.func_150295_c(key, type); }
    public static int size(ListNBT list) { return list.size(); }
    public static CompoundNBT getCompound(ListNBT list, int index) { return list.func_150305_b(index); }

    /** The compound under the key, or a new empty one when the key holds another type. */
    public static CompoundNBT getCompound(NBTTagCompound tag, String key, int type)
    {
        // The new compound is not put into the tag, so writes to it are lost unless it is put
        // back.
        return tag.func_150297_b(key, type) ? tag.func_74775_l(key) : new CompoundNBT();
    }

    public static boolean hasUuid(NBTTagCompound tag, String key) { return tag.func_186855_b(key); }
    public static UUID getUuid(NBTTagCompound tag, String key) { return tag.func_186857_a(key); }

    public static void putByte(NBTTagCompound tag, String key, byte value) { tag.func_74774_a(key, value); }
    /**
     * Writers always use the current name. Once it is written, keyOf reads that name, and the
     * first name stays in the tag unread.
     */
    public static void putByte(NBTTagCompound tag, ChangeableText key, byte value) { tag.func_74774_a(key.current, value); }
    public static void setByte(NBTTagCompound tag, ChangeableText key, byte value) { tag.func_74774_a(key.current, value); }
    public static void putInt(NBTTagCompound tag, String key, int value) { tag.func_74768_a(key, value); }
    public static void putFloat(NBTTagCompound tag, String key, float value) { tag.func_74776_a(key, value); }
    public static void putDouble(NBTTagCompound tag, String key, double value) { tag.func_74780_a(key, value); }
    public static void putBoolean(NBTTagCompound tag, String key, boolean value) { tag.func_74757_a(key, value); }
    public static void putString(NBTTagCompound tag, String key, String value) { tag.func_74778_a(key, value); }
    public static void setString(NBTTagCompound tag, String key, String value) { tag.func_74778_a(key, value); }
    public static void putCompound(NBTTagCompound tag, String key, CompoundNBT value) { tag.func_218657_a(key, value); }
    public static void put(NBTTagCompound tag, String key, byte value) { tag.func_74774_a(key, value); }
    public static void put(NBTTagCompound tag, String key, int value) { tag.func_74768_a(key, value); }
    public static void put(NBTTagCompound tag, String key, boolean value) { tag.func_74757_a(key, value); }

    // ---------------------------
    //  Players
    // ---------------------------

    /**
     * What the mod keeps about a player. It is kept under the player's id, so a clone of the
     * player shares it.
     */
    public static class PlayerShearData
    {
        /** The player the data belongs to right now. */
        public PlayerEntity boundPlayer;
        /** Ticks left until the next blocked hit may be counted. */
        public int cooldown;
        /** Shears made by the player, and the charges that protect them. */
        public int shearCount;
        public int count;
        public int level;
        public boolean bonusDrop, rangeLocked, disabled, excluded, suspended, immune, keepPotion, shearLocked;
        /**
         * Starts true, and read keeps it true for a tag without the key.
         */
        public boolean shearReady = true;
        public boolean protectedPlayer;
        /**
         * Not written by write, so it is lost once the entry is let go and read again.
         */
        public BlockPos lastShear;

        public int getLevel()
        {
            return level;
        }

        /** The data belongs to a player. */
        public boolean isValid()
        {
            return boundPlayer != null;
        }

        public int getCooldown()
        {
            return cooldown;
        }

        public boolean isProtected()
        {
            return protectedPlayer;
        }

        public void onShear(double x, double y, double z)
        {
            ++shearCount;
            // The point is floored to its block, e.g. (3.7, 64.0, -0.2) gives (3, 64, -1).
            lastShear = new BlockPos(x, y, z);
        }

        /** Forgets the counts, the level and the cooldown. */
        public void clear()
        {
            // The flags, shearReady included, are left as they are.
            cooldown = 0;
            shearCount = 0;
            count = 0;
            level = 0;
            lastShear = null;
        }

        public void save()
        {
            // Saves with keep, so the entry stays in playerData; unbound data writes nothing.
            if (boundPlayer != null)
            {
                saveShearData(boundPlayer, true);
            }
        }

        public CompoundNBT write()
        {
            // Every key written here is read back in read, so a new field needs both.
            final CompoundNBT tag = new CompoundNBT();
            tag.func_74768_a("cooldown", cooldown);
            tag.func_74768_a("shears", shearCount);
            tag.func_74768_a("count", count);
            tag.func_74768_a("level", level);
            tag.func_74757_a("bonusDrop", bonusDrop);
            tag.func_74757_a("rangeLocked", rangeLocked);
            tag.func_74757_a("disabled", disabled);
            tag.func_74757_a("excluded", excluded);
            tag.func_74757_a("suspended", suspended);
            tag.func_74757_a("immune", immune);
            tag.func_74757_a("keepPotion", keepPotion);
            tag.func_74757_a("shearLocked", shearLocked);
            tag.func_74757_a("shearReady", shearReady);
            tag.func_74757_a("protected", protectedPlayer);
            return tag;
        }

        public void read(CompoundNBT tag)
        {
            // A missing number reads as 0 and a missing flag as false.
            cooldown = tag.func_74762_e("cooldown");
            shearCount = tag.func_74762_e("shears");
            count = tag.func_74762_e("count");
            level = tag.func_74762_e("level");
            bonusDrop = tag.func_74767_n("bonusDrop");
            rangeLocked = tag.func_74767_n("rangeLocked");
            disabled = tag.func_74767_n("disabled");
            excluded = tag.func_74767_n("excluded");
            suspended = tag.func_74767_n("suspended");
            immune = tag.func_74767_n("immune");
            keepPotion = tag.func_74767_n("keepPotion");
            shearLocked = tag.func_74767_n("shearLocked");
            // A tag without the key leaves the player ready, as a new instance is.
            shearReady = !tag.func_74764_b("shearReady") || tag.func_74767_n("shearReady");
            protectedPlayer = tag.func_74767_n("protected");
        }
    }

    /** The player's data as the older code reads it. */
    public static class PlayerModeData extends PlayerShearData
    {
        /**
         * Set together with boundPlayer on every getModeData call.
         */
        public PlayerEntity entity;
        /**
         * Not saved; write and read cover only the fields of PlayerShearData.
         */
        public boolean extendedRange, armorBonusDisabled;
    }

    /** The player's data, read from the store the first time; null for anything not a player. */
    public static PlayerModeData getModeData(Entity entity)
    {
        // Non-players get null; getCharges and getPlayerLevel turn that into 0.
        if (!(entity instanceof PlayerEntity)) return null;
        final PlayerEntity player = (PlayerEntity)entity;
        // The map is checked first, so the store is read once per player until the entry is let
        // go.
        PlayerModeData data = playerData.get(player.func_110124_au());
        if (data == null)
        {
            data = new PlayerModeData();
            // A store without "players" gives an empty compound, so a first-seen player starts
            // from the defaults.
            final CompoundNBT players = nbtStorage.root.func_74775_l("players");
            if (players.func_74764_b(player.func_110124_au().toString()))
            {
                data.read(players.func_74775_l(player.func_110124_au().toString()));
            }
            playerData.put(player.func_110124_au(), data);
        }
        // Rebound on every call, so the data follows the newest player object, e.g. after a
        // respawn.
        data.entity = player;
        data.boundPlayer = player;
        return data;
    }

    /**
     * Other names for getModeData; all three return null for non-players.
     */
    public static PlayerShearData getShearData(Entity entity) { return getModeData(entity); }
    public static PlayerShearData getPlayerData(Entity entity) { return getModeData(entity); }
    public static PlayerModeData getData(Entity entity) { return getModeData(entity); }

    public static int getCharges(PlayerEntity player)
    {
        final PlayerShearData data = getShearData(player);
        return data == null ? 0 : data.count;
    }

    public static int getPlayerLevel(PlayerEntity player)
    {
        final PlayerShearData data = getShearData(player);
        return data == null ? 0 : data.getLevel();
    }

    /** Writes the player's data to the store; without keep, it is let go until read again. */
    public static void saveShearData(PlayerEntity player, boolean keep)
    {
        // Goes through getModeData, so a player with no data yet gets the stored copy or the
        // defaults written.
        final PlayerModeData data = getModeData(player);
        final CompoundNBT players = nbtStorage.root.func_74775_l("players");
        players.func_218657_a(player.func_110124_au().toString(), data.write());
        // Put back because the compound fetched above is a new, detached one when the store had no
        // "players" yet.
        nbtStorage.root.func_218657_a("players", players);
        if (!keep)
        {
            // Dropped only after writing, so a later getModeData reads this same state back from
            // the store.
            playerData.remove(player.func_110124_au());
        }
    }

    /** Binds the player's data to this player object, as after a respawn. */
    public static void copyShearData(PlayerEntity player)
    {
        getModeData(player);
    }

    public static void clearShearData()
    {
        // Only the data held in memory goes; what was written to the store stays.
        playerData.clear();
    }

    // ---------------------------
    //  Entity types
    // ---------------------------

    public static class EntityInfo<T extends Entity>
    {
        /**
         * Keyed in entityInfos by this class; createEntity passes entityType to constructors that
         * take one.
         */
        public Class<T> entityClass;
        public EntityType<T> entityType;
        /** The id the entity is saved under. */
        public String id;
    }

    public static class SpawnEggInfo
    {
        public EntityType<?> entityType;
        public int primaryColor = -1;
        public int secondaryColor = -1;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityInfo<T> getEntityInfo(Class<T> type)
    {
        // Unchecked; it holds as long as each class in entityInfos maps to an EntityInfo of that
        // same class.
        return (EntityInfo<T>)entityInfos.get(type);
    }

    public static String getEntityId(Class<?> type)
    {
        final EntityInfo<?> info = entityInfos.get(type);
        return info == null ? null : info.id;
    }

    /** A new entity of the class in the world, made with its registered type where it takes one. */
    public static <T extends Entity> T createEntity(Class<T> type, World world)
    {
        final EntityInfo<?> info = entityInfos.get(type);
        try
        {
            // A public (type, world) constructor comes first so the entity gets its registered
            // type. Parameters are matched by instance, so supertype parameters also match.
            for (Constructor<?> constructor : type.getConstructors())
            {
                final Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length == 2 && info != null && parameters[0].isInstance(info.entityType) && parameters[1].isInstance(world))
                {
                    return type.cast(constructor.newInstance(info.entityType, world));
                }
            }
            // Without a registered type or such a constructor, a public (World) constructor is
            // needed.
            return type.getConstructor(World.class).newInstance(world);
        }
        catch (Exception e)
        {
            // No fitting constructor, or one that throws, gives null.
            return null;
        }
    }

    // ---------------------------
    //  Kept creatures
    // ---------------------------

    /** What the store keeps of a creature. */
    public static class EntityState
    {
        public boolean enabled;
        public CompoundNBT nbt;
        public UUID id;

        /** A state belongs to a creature with an id. */
        public boolean isValid()
        {
            return id != null;
        }
    }

    public static EntityState getState(Entity entity)
    {
        // Creates and keeps a state on first sight, so any call makes isPersistent true for that
        // creature.
        EntityState state = entityStates.get(entity.func_110124_au());
        if (state == null)
        {
            state = new EntityState();
            state.id = entity.func_110124_au();
            entityStates.put(state.id, state);
        }
        return state;
    }

    /** Whether the store keeps the creature. */
    public static boolean isPersistent(Entity entity)
    {
        // True for any creature getState has seen, even one whose tag was never set.
        return entity != null && entityStates.containsKey(entity.func_110124_au());
    }

    /** Starts keeping the creature. */
    public static void add(Entity entity)
    {
        getState(entity);
    }

    /** Keeps a copy of the creature's tag. */
    public static void add(Entity entity, CompoundNBT nbt)
    {
        // A copy is kept, so later changes to the caller's tag do not reach the store. Commit
        // rewrites the whole creatures tag at once.
        getState(entity).nbt = nbt.func_74737_b();
        commit();
    }

    /** Writes the kept creatures to the store. */
    public static void commit()
    {
        // Built afresh each time, so states without a tag are left out and creatures no longer
        // held drop from the store.
        final CompoundNBT creatures = new CompoundNBT();
        for (EntityState state : entityStates.values())
        {
            if (state.nbt != null)
            {
                creatures.func_218657_a(state.id.toString(), state.nbt);
            }
        }
        nbtStorage.root.func_218657_a("creatures", creatures);
    }

    public static int idOf(Entity entity)
    {
        return entity == null ? -1 : entity.func_145782_y();
    }

    /** A player found for a creature. */
    public static class UuidLookup
    {
        private final UUID uuid;

        public UuidLookup(UUID uuid)
        {
            this.uuid = uuid;
        }

        public UUID getUuid()
        {
            return uuid;
        }
    }

    private static UUID ownerOf(Entity entity)
    {
        // PetBase is checked first, so its owner id wins for a class that is both.
        if (entity instanceof PetBase) return ((PetBase)entity).getOwnerId();
        if (entity instanceof TameableEntity) return ((TameableEntity)entity).func_184753_b();
        return null;
    }

    /** The player whose data the store holds under the creature's owner id; with online, only a player present now. */
    public static UuidLookup findMatchingOwner(Entity entity, boolean online)
    {
        final UUID owner = ownerOf(entity);
        if (owner == null) return null;
        // A player held in playerData always counts; the stored players tag is checked only when
        // online is false.
        if (playerData.containsKey(owner) || !online && nbtStorage.root.func_74775_l("players").func_74764_b(owner.toString()))
        {
            return new UuidLookup(owner);
        }
        return null;
    }

    /** The player who last handled the creature; with online, only if that player is present now. */
    public static UuidLookup findOwner(Entity entity, boolean online)
    {
        final UUID handler = lastHandlers.get(entity.func_110124_au());
        // With online, the handler counts only while it has an entry in playerData.
        if (handler == null || online && !playerData.containsKey(handler)) return null;
        return new UuidLookup(handler);
    }

    public static void notifyOwnerInteraction(Entity entity, PlayerEntity player)
    {
        // Only the latest handler is kept, and each touch or interaction overwrites it.
        lastHandlers.put(entity.func_110124_au(), player.func_110124_au());
    }

    public static void notifyTouch(Entity entity, PlayerEntity player)
    {
        // Records the same thing as notifyOwnerInteraction, so findOwner cannot tell the two
        // apart.
        lastHandlers.put(entity.func_110124_au(), player.func_110124_au());
    }

    /** A rested creature is back at full health. */
    public static void applyRest(LivingEntity entity)
    {
        entity.func_70606_j(entity.func_110138_aP());
    }

    /** What a mount's tamed record says of another creature. */
    public static class TameRecord
    {
        /** 2 for an ally; any other value for a creature to guard against. */
        public int state;
    }

    public static class AllyInfo
    {
        /** 2 for a full ally, 1 for a creature that may be targeted. */
        public int level;
    }

    // ---------------------------
    //  World
    // ---------------------------

    public static boolean hasBlockOfType(World world, Block block, int x, int y, int z)
    {
        // A null world gives false rather than throwing.
        return world != null && world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == block;
    }

    /** A lake the mod placed, waiting to be built until the next tick. */
    private static class LakeTicket
    {
        final Object dimension;
        final int x, z, area;
        ModFeature feature;

        LakeTicket(Object dimension, int x, int z, int area, ModFeature feature)
        {
            this.dimension = dimension;
            this.x = x;
            this.z = z;
            this.area = area;
            this.feature = feature;
        }
    }

    /** Whether no lake the mod placed in the dimension lies within the radius of the spot. */
    public static boolean isLakeAreaFree(World source, Object dimension, int x, int z, int radius)
    {
        for (LakeTicket ticket : lakeTickets)
        {
            // The squares are taken in long, e.g. dx = 50000 gives 2,500,000,000, beyond the int
            // range.
            final long dx = ticket.x - x, dz = ticket.z - z;
            // Only strictly closer lakes block: dx 480 and dz 640 with radius 800 is exactly
            // 640,000, so the area stays free.
            if (ticket.dimension.equals(dimension) && dx * dx + dz * dz < (long)radius * radius)
            {
                return false;
            }
        }
        return true;
    }

    /** Records the lake and keeps it in the store under its site. */
    public static void addLakeTicket(Object dimension, int x, int z, int area, ModFeature feature)
    {
        // The ticket is kept even when the feature writes nothing, so it still blocks the area and
        // is built at the next tick.
        lakeTickets.add(new LakeTicket(dimension, x, z, area, feature));
        final CompoundNBT lakes = nbtStorage.root.func_74775_l("lakes"), tag = new CompoundNBT();
        if (feature.writeToNBT(tag))
        {
            // Keyed by "x,z", so a second lake at the same site replaces the first in the store
            // while both tickets stay.
            lakes.func_218657_a(x + "," + z, tag);
            // Put back for the same reason as the players tag: the fetched compound may be
            // detached.
            nbtStorage.root.func_218657_a("lakes", lakes);
        }
    }

    // ---------------------------
    //  Store
    // ---------------------------

    /** Builds the lakes placed since the last tick and counts the players' cooldowns down. */
    public static void tick()
    {
        // The feature is cleared before it runs, so each one runs at most once, even if it throws.
        // The ticket keeps its place for the area check.
        for (LakeTicket ticket : lakeTickets)
        {
            if (ticket.feature != null)
            {
                final ModFeature feature = ticket.feature;
                ticket.feature = null;
                feature.run();
            }
        }
        for (PlayerShearData data : playerData.values())
        {
            // Cooldowns stop at 0, and count down only for players held in playerData.
            if (data.cooldown > 0)
            {
                --data.cooldown;
            }
        }
    }

    /** Forgets everything kept for the world. */
    public static void clear()
    {
        playerData.clear();
        entityStates.clear();
        lastHandlers.clear();
        lakeTickets.clear();
        // Nothing is written first; Storage.save must run before this to keep the world's data.
        nbtStorage.root = new CompoundNBT();
    }

    /** The tags the running world's data is kept in, saved to a file in the world's data folder. */
    public static class Storage
    {
        public CompoundNBT root = new CompoundNBT();

        private static File file()
        {
            // FakePlayerManager.worldDataDir must point at the running world before load or save.
            return new File(FakePlayerManager.worldDataDir, "store.dat");
        }

        /**
         * Reads the store saved in the world's folder, if there is one, and takes up the kept lakes
         * and creatures again.
         */
        public void load()
        {
            try
            {
                final CompoundNBT saved = CompressedStreamTools.func_74797_a(file());
                // A null read leaves the current root as it is.
                if (saved != null)
                {
                    root = saved;
                }
            }
            catch (IOException e)
            {
                // A read error stops the load, so no lakes or creatures are taken up.
                throw new UncheckedIOException(e);
            }
            final CompoundNBT lakes = root.func_74775_l("lakes");
            // The keys are copied because addLakeTicket writes into this same lakes tag during the
            // loop.
            for (String key : new ArrayList<>(lakes.func_150296_c()))
            {
                // Registered again for the 800-block rule, and built again from its seed at the next
                // tick.
                final LakeFeature lake = new LakeFeature();
                // Entries readFromNBT rejects stay in the tag but are not registered.
                if (lake.readFromNBT(lakes.func_74775_l(key)))
                {
                    // Every loaded lake is filed under World.field_234918_g_. The area is twice
                    // the radius, e.g. radius 12 gives 24.
                    addLakeTicket(World.field_234918_g_, lake.x, lake.z, lake.radius * 2, lake);
                }
            }
            final CompoundNBT creatures = root.func_74775_l("creatures");
            for (Iterator<String> it = creatures.func_150296_c().iterator(); it.hasNext();)
            {
                final String key = it.next();
                final EntityState state = new EntityState();
                // A key that is not a UUID throws here and stops the load.
                state.id = UUID.fromString(key);
                state.nbt = creatures.func_74775_l(key);
                // Loaded states carry a tag, so commit writes them back; an existing state under
                // that id is replaced.
                entityStates.put(state.id, state);
            }
        }

        /** Writes the store to the world's folder. */
        public void save()
        {
            // Writing the file fails while its folders are missing, so they are made first.
            file().getParentFile().mkdirs();
            try
            {
                CompressedStreamTools.func_74795_b(root, file());
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
        }
    }

    // ---------------------------
    //  Small value types
    // ---------------------------

    /** How an entity stands against a collision: the height of the step and the alignment. */
    public static class CullFace
    {
        /**
         * Height values and alignment values share 0 as NONE; FLAT and ALIGNED are both 1 but
         * belong to different fields.
         */
        public static final int NONE = 0, FLAT = 1, SNEAK = 2, STEP_LOW = 3, STEP_HIGH = 4, MID = 5, TALL = 6;
        public static final int ALIGNED = 1, SKEW = 2;

        public int heightFace = NONE;
        public int alignment = NONE;

        public static CullFace create()
        {
            return new CullFace();
        }

        /** A state that found nothing. */
        public static CullFace noResult()
        {
            // The same as create(): NONE height and NONE alignment.
            return new CullFace();
        }
    }

    /** How a model part is lit. */
    public enum LightMode
    {
        NULL
    }

    /** Where on a mount a player reaches, and how. */
    public static class MountInteraction
    {
        public static final int NULL = 0, KIND_A = 1, KIND_B = 2, KIND_C = 3, KIND_D = 4, KIND_E = 5, KIND_F = 6;
        public static final int VARIANT_A = 0;

        public int kind = NULL;
        public int variant = VARIANT_A;

        public MountInteraction(int kind, int variant)
        {
            this.kind = kind;
            this.variant = variant;
        }
    }
}
