package soltenex;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.server.ServerWorld;

/**
 * The mod's settings, and the ways to the fake players and fake worlds the mod acts through.
 */
public final class ModConfig
{
    /** Whether the mod is switched on. */
    public static boolean enabled = true;
    /** Whether connected blocks get their own models. */
    public static boolean useCustomModels = true;
    /** Whether the mod's own chat lines may be taken out of the chat. */
    public static boolean clearChatEnabled = true;
    /** The option synced to each player when they join. */
    public static boolean optionEnabled = false;
    /** Whether the shears show their mode in their item model. */
    public static boolean MODE_PROPERTY_ENABLED = true;
    /** Whether a protected player's health loss is limited rather than refused. */
    public static boolean hurtLimitEnabled = true;
    /** The factor scaleByConstant multiplies by. */
    public static float scale = 1.0F;

    /** The holders that are using an item right now. */
    private static final Set<AttributeHolder> holdersInUse = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Made on the first getDummyWorld call and reused from then on, and never reset here.
     */
    private static FakeWorld dummyWorld;

    private ModConfig()
    {
    }

    public static boolean isHurtLimitEnabled()
    {
        return hurtLimitEnabled;
    }

    /**
     * getPlayer and getClientPlayer both return the client player, while getDefaultPlayer returns
     * the shared fake player.
     */
    public static EntityPlayer getPlayer() { return FakePlayerManager.getClientPlayer(); }
    public static EntityPlayer getClientPlayer() { return FakePlayerManager.getClientPlayer(); }
    public static EntityPlayer getDefaultPlayer() { return FakePlayerManager.fakePlayer; }
    public static List<World> getWorlds() { return FakePlayerManager.getWorlds(); }
    public static GameProfile getGameProfile() { return FakePlayerManager.getDefaultProfile(); }

    /** The fake player the pet strikes through, if it has one. */
    public static FakePlayer getFakePlayer(PetBase pet)
    {
        // A pet that is not Hittable gives null, so callers must check the result.
        return pet instanceof Hittable ? ((Hittable)pet).fakePlayer : null;
    }

    /**
     * The set is backed by a WeakHashMap, so a holder no longer referenced elsewhere leaves it
     * even if never set false. Removing a holder that is absent does nothing.
     */
    public static void setInUse(AttributeHolder holder, boolean inUse)
    {
        if (inUse)
        {
            holdersInUse.add(holder);
        }
        else
        {
            holdersInUse.remove(holder);
        }
    }

    /**
     * No conversion is made: a World already is an IBlockAccess, so the same object is returned.
     */
    public static IBlockAccess toBlockAccess(World world)
    {
        return world;
    }

    /** An empty fake world of its own. */
    public static FakeWorld createFakeWorld()
    {
        // Each call gives a new instance, and only getDummyWorld shares one.
        return ReflectionHelper.newInstance(FakeWorld.class);
    }

    /** The one fake world entities are made in when no world is given; made on first use. */
    public static FakeWorld getDummyWorld()
    {
        if (dummyWorld == null)
        {
            dummyWorld = createFakeWorld();
        }
        return dummyWorld;
    }

    /** A fake world that sees what the server world holds; what spawns in it is collected. */
    public static FakeWorld createFakePlayer(WorldServer world)
    {
        // Fields are injected once per declaring class, first World and then WorldServer, so
        // fields of both levels are covered.
        FakeWorld fake = createFakeWorld();
        ReflectionHelper.injectFields(world, fake, World.class);
        ReflectionHelper.injectFields(world, fake, WorldServer.class);
        return fake;
    }

    /**
     * The fake player a mob of the mod strikes and uses items through.
     */
    public static class FakePlayer extends FakePlayerManager.FakePlayer
    {
        /** False while an advancement trigger runs through this player. */
        public boolean processing = true;

        public FakePlayer(MinecraftServer server, WorldServer world, GameProfile profile)
        {
            // The world passed in must also be a ServerWorld, or this cast throws
            // ClassCastException.
            super(server, (ServerWorld)world, profile);
        }

        public void setItemInSlot(EntityEquipmentSlot slot, ItemStack stack)
        {
            // The slot is mapped by enum constant name, so both enums must keep matching names. A
            // name missing from EquipmentSlotType makes valueOf throw IllegalArgumentException.
            func_184201_a(EquipmentSlotType.valueOf(slot.name()), stack);
        }
    }
}
