package soltenex;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;
import java.util.Random;

import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.SimpleRegistry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

/**
 * The values the whole mod shares: one random source, scratch positions, the mod's id and
 * creative tab, and the sentinels that stand for "nothing".
 */
public class RandomHolder
{
    /** The random source every part of the mod draws from. */
    public static final Random rand = new Random();
    /**
     * The same object as rand, so reseeding either reseeds both.
     */
    public static final Random random = rand;

    /**
     * A shared mutable position. Callers that keep a position must copy it, since the next
     * caller moves it.
     */
    public static final BlockPos.MutableBlockPos mPos = new BlockPos.MutableBlockPos();
    /**
     * A second instance, apart from mPos, so holding one does not disturb the other.
     */
    public static final BlockPos.MutableBlockPos defaultPos = new BlockPos.MutableBlockPos();

    public static final String MOD_ID = SolteNex.MOD_ID;
    /**
     * All of these are MOD_ID itself.
     */
    public static final String modId = MOD_ID, modNamespace = MOD_ID, defaultDomain = MOD_ID;
    /** The mod's own namespace also counts as the allowed and the excluded ones below. */
    public static final String allowedBlockName = MOD_ID, excludedName = MOD_ID, searchTerm = MOD_ID;
    /**
     * Both domains are the mod's own id.
     */
    public static final String DOMAIN_A = MOD_ID, DOMAIN_B = MOD_ID;
    /** The package every class of the mod lives in. */
    public static final String EXCLUDED_PREFIX = MOD_ID + ".";
    /**
     * The three names hold the same resource prefix.
     */
    public static final String MOD_NAME = SolteNex.RESOURCE_PREFIX, domainPrefix = SolteNex.RESOURCE_PREFIX, modPrefix = SolteNex.RESOURCE_PREFIX;
    /** The prefix of an entity's translation key, taken off when a name is built from it. */
    public static final String TEXT_TOKEN = "entity.";

    /** The mod loaded by Forge; null until it is constructed. */
    public static SolteNex instance;

    /**
     * Stands for a registry entry that has no name of its own. Anything found under its domain is
     * left out: blocks get no item, recipes are dropped.
     */
    public static final ModResourceLocation missingLocation = new ModResourceLocation("missing", "missing");
    /**
     * All read from missingLocation, so they change only if it does.
     */
    public static final String EXCLUDED_DOMAIN = missingLocation.kDomain, excludedDomain = EXCLUDED_DOMAIN, excludedItemDomain = EXCLUDED_DOMAIN;
    /**
     * The full name and the path of missingLocation.
     */
    public static final String UNKNOWN_KEY = missingLocation.kFullName, NO_TAG = missingLocation.kPath;
    /** The game's own missing texture. */
    public static final ModResourceLocation missingSprite = new ModResourceLocation("minecraft", "missingno");

    /** The only kind of enchantment the restricted pool keeps. */
    public static final EnchantmentType ENCHANTABLE_TYPE = EnchantmentType.DIGGER;

    /**
     * origin is the same vector as ORIGIN.
     */
    public static final Vector3d ORIGIN = Vector3d.field_186680_a, origin = ORIGIN;
    /** The hit handed to block methods that want one when nothing was hit. */
    public static final RayTraceResult NO_TARGET = new BlockRayTraceResult(ORIGIN, Direction.UP, BlockPos.field_177992_a, false);
    /**
     * One shared hit under three names.
     */
    public static final RayTraceResult noTarget = NO_TARGET, placeholderTarget = NO_TARGET;

    /**
     * Shows the mod id as plain text. Both names refer to one component.
     */
    public static final ITextComponent DISPLAY_NAME = new StringTextComponent(MOD_ID), displayName = DISPLAY_NAME;

    /** The mod's creative tab. */
    public static final ItemGroup creativeTab = new ItemGroup(MOD_ID)
    {
        @Override
        public ItemStack func_78016_d()
        {
            // A new stack is made on every call, so the shown icon is never a shared stack.
            return new ItemStack(BlockCategories.cellienPiece);
        }
    };
    /**
     * All five names are one tab, so anything given any of them appears in that tab.
     */
    public static final ItemGroup mainGroup = creativeTab, kemonoTab = creativeTab, hiddenTab = creativeTab, sentinel = creativeTab;

    /**
     * Whether the mod is switched on in its settings. Until then its entity types make no entities
     * and give no translation key.
     */
    public static boolean isActive()
    {
        return ModStatus.isEnabled();
    }

    /** Moves the random source to a fresh seed. */
    public static void resetRandom()
    {
        // Seeded from the clock, so the sequences after a reset cannot be reproduced.
        rand.setSeed(System.nanoTime());
    }

    /** An even chance. */
    public static boolean rollChance()
    {
        return rand.nextBoolean();
    }

    /** Whether positions may be set on entities that do not allow it themselves. */
    public static boolean allowsPositionOverride()
    {
        return positionOverride;
    }

    /**
     * False until something sets it.
     */
    public static boolean positionOverride;

    /** Forgets the locations handed out so far; new ones are made on the next request. */
    public static void clearCaches()
    {
        EntityHelper.locationCache.clear();
    }

    /** Takes every entry out of the registry by emptying the maps and lists it keeps. */
    public static void clearRegistry(SimpleRegistry<?> registry)
    {
        // Walks from the registry's own class up to, but not including, Object. Fields of every
        // class in between are reached.
        for (Class<?> type = registry.getClass(); type != null && type != Object.class; type = type.getSuperclass())
        {
            for (Field field : type.getDeclaredFields())
            {
                // Static fields are shared by every registry of the class, so they are left alone.
                if (Modifier.isStatic(field.getModifiers())) continue;
                try
                {
                    field.setAccessible(true);
                    Object value = field.get(registry);
                    // Any Map or Collection held in a field is emptied in place. Other fields keep
                    // their values.
                    if (value instanceof Map) ((Map<?, ?>)value).clear();
                    else if (value instanceof Collection) ((Collection<?>)value).clear();
                }
                catch (Exception e)
                {
                }
            }
        }
    }

    /**
     * Gives a key made of the codes joined with dots; distinct codes give distinct keys.
     */
    public static String charsOf(int... codes)
    {
        // Codes 3, 14 and 159 give "3.14.159". Giving no codes yields a key with nothing in it.
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < codes.length; ++i)
        {
            if (i > 0)
            {
                key.append('.');
            }
            key.append(codes[i]);
        }
        return key.toString();
    }

    /**
     * Every name below gives exactly what charsOf gives.
     */
    public static String fromCharCodes(int... codes) { return charsOf(codes); }
    public static String fromCodes(int... codes) { return charsOf(codes); }
    public static String intsToString(int... codes) { return charsOf(codes); }
    public static String charsToString(int... codes) { return charsOf(codes); }
    public static String codesToString(int... codes) { return charsOf(codes); }
    public static String decodeChars(int... codes) { return charsOf(codes); }
    public static String chars(int... codes) { return charsOf(codes); }
    public static String decode(int... codes) { return charsOf(codes); }
}
