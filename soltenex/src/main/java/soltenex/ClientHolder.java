package soltenex;

import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.Timer;

/**
 * What the client side of the mod holds: the game's client, the local player's state and
 * settings, and the text, sound and texture helpers that need the client. On a server the client
 * fields stay null.
 */
public final class ClientHolder
{
    /** The game's client, a Minecraft; null until the client runs. */
    public static Object mc;
    /** The client's world; null while none is loaded. */
    public static Object world;
    /** The client's timer, read each render tick. */
    public static Timer timer;
    /** The matrix stack the HUD draws with. */
    public static Object guiStack = new MatrixStack();
    /**
     * Fraction of a tick passed at the last render tick, copied from the timer. It keeps its last
     * value while the timer cannot be read.
     */
    public static float clientPartialTicks;
    /** Client ticks counted since the client started. */
    public static int ticks;

    /** The local player's data. */
    public static NbtHelper.PlayerShearData localPlayerData;
    /** The flight and hover settings of the local player. */
    public static final State config = new State(), state = config;

    /** The chunk and biome around the local player, when the mod has them. */
    public static ChunkCache clientChunk;
    public static CustomBiome clientBiome;
    /** What the local player collides with below and around them, when gathered. */
    public static List<CollidableEntity> downwardColliders, boundaryColliders;
    public static List<DeltaSnapshot> blockSnapshots;

    /** The hotkey screen while it is made; whether hotkeys pass through to other keys. */
    public static Object hotkeyScreen;
    public static boolean hotkeyPassThrough;
    /** The sprite the game gives for a texture it does not have. */
    public static Object missingModel;

    /**
     * The timer is read by reflection through this runtime field name, so the name must match the
     * Minecraft class the game runs with.
     */
    private static final ReflectionHelper.Accessor TIMER = ReflectionHelper.field("net.minecraft.client.Minecraft", "field_71428_T");

    /**
     * Holds only static state, so it is never instantiated.
     */
    private ClientHolder()
    {
    }

    /** Flight and hover settings of the local player. */
    public static final class State
    {
        /**
         * Every switch starts on.
         */
        public boolean flightEnabled = true;
        public boolean hoverEnabled = true;
        public boolean waterHoverEnabled = true;
        /** Added to the upward push of a flight step. */
        public double flightBoost;
        /** Added to the factor falling speed is multiplied with. */
        public double slowFallFactor;
    }

    // ---------------------------
    //  Ticks
    // ---------------------------

    public static void onClientTickImpl()
    {
        // mc and world are set again on every tick, so world follows loads and unloads. ticks
        // counts every call, even one with no client.
        final Minecraft client = Minecraft.func_71410_x();
        mc = client;
        world = client == null ? null : client.field_71441_e;
        ++ticks;
    }

    /**
     * Nothing is read until a client tick has set mc.
     */
    public static void onRenderTickImpl()
    {
        final Minecraft client = (Minecraft)mc;
        if (client != null)
        {
            timer = ReflectionHelper.getFieldValue(TIMER, client, Timer.class);
            if (timer != null)
            {
                clientPartialTicks = timer.field_194147_b;
            }
        }
    }

    // ---------------------------
    //  Text
    // ---------------------------

    /**
     * The translation of the key; where there is none, the key itself when keyIfMissing is set,
     * otherwise the fallback.
     */
    public static String translate(String key, boolean keyIfMissing, String fallback)
    {
        // Without a client no translation is looked up, so the key or the fallback comes back.
        if (mc != null && I18n.func_188566_a(key))
        {
            return I18n.func_135052_a(key);
        }
        return keyIfMissing ? key : fallback;
    }

    /**
     * With no translation this returns the key, or an empty string.
     */
    public static String translate(String key, boolean keyIfMissing)
    {
        return translate(key, keyIfMissing, "");
    }

    /**
     * With no translation this always returns the key, because the key is also passed as the
     * fallback.
     */
    public static String translate(String key)
    {
        return translate(key, true, key);
    }

    /**
     * These are other names for translate and give the same results.
     */
    public static String getLocalized(String key, boolean keyIfMissing, String fallback) { return translate(key, keyIfMissing, fallback); }
    public static String localize(String key) { return translate(key); }

    /** The text without its "$n$" format codes and its section-sign codes. */
    public static String stripColors(String text)
    {
        // For example, "$1$Hi §cthere" gives "Hi there". A section sign removes the one character
        // after it, whatever that character is.
        return text.replaceAll("\\$\\d+\\$", "").replaceAll("\u00a7.", "");
    }

    // ---------------------------
    //  Client actions
    // ---------------------------

    public static void bindTexture(ResourceLocation location)
    {
        // Does nothing without a client.
        if (mc != null)
        {
            ((Minecraft)mc).func_110434_K().func_110577_a(location);
        }
    }

    /** Plays the sound to the local player. */
    public static void playSound(SoundEvent sound)
    {
        // Does nothing unless both the client and its player exist. Volume and pitch are both 1.
        if (mc != null && ((Minecraft)mc).field_71439_g != null)
        {
            ((Minecraft)mc).field_71439_g.func_184185_a(sound, 1.0F, 1.0F);
        }
    }

    /** Opens the tab in the creative screen, if that screen is open. */
    public static void setActiveTab(ItemGroup tab)
    {
        // The method is looked up again on each call and invoked on whatever screen is open.
        if (mc != null)
        {
            ReflectionHelper.invoke(ReflectionHelper.method("net.minecraft.client.gui.screen.inventory.CreativeScreen", "func_147050_b"), ((Minecraft)mc).field_71462_r, tab);
        }
    }

    /**
     * Returns 0 without a client or a loaded world.
     */
    public static long getWorldTime()
    {
        return mc != null && ((Minecraft)mc).field_71441_e != null ? ((Minecraft)mc).field_71441_e.func_72820_D() : 0L;
    }

    /**
     * Returns 0 when there is no client or no player, as getPitchAngle does.
     */
    public static float getYawAngle()
    {
        return mc != null && ((Minecraft)mc).field_71439_g != null ? ((Minecraft)mc).field_71439_g.field_70177_z : 0.0F;
    }

    public static float getPitchAngle()
    {
        return mc != null && ((Minecraft)mc).field_71439_g != null ? ((Minecraft)mc).field_71439_g.field_70125_A : 0.0F;
    }

    // ---------------------------
    //  Checks
    // ---------------------------

    /** Whether the player is one the mod's creatures count as their own kind. */
    public static boolean isPlayerTamedOrSpecial(Entity entity)
    {
        // Anything that is not a player always gives false.
        return entity instanceof PlayerEntity && EntityHelper.hasMatchingWingArmor((PlayerEntity)entity);
    }

    /** A controller stays valid while it is there and, if it is an entity, alive. */
    public static boolean isControllerValid(Object controller)
    {
        if (controller instanceof Entity)
        {
            return ((Entity)controller).func_70089_S();
        }
        return controller != null;
    }
}
