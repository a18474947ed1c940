/*
 * Holds reflection keys into game and Forge fields and methods, all built once as static constants
 * when the class loads, plus two tables the mod fills at run time. ReflectionHelper.field and
 * method take either one class name or an array of candidate names, newer name first and older
 * second, followed by the inner name or names. Many constants are only a second name for another
 * key's Accessor object. OwnerParameters finds an animal's owner data parameter by walking the
 * animal's class chain.
 */
package soltenex;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.datasync.DataParameter;
import soltenex.ReflectionHelper.Accessor;

/**
 * The classes the mod has made known, and the keys to the inner fields and methods of the game
 * (the older generation's names among them) that EntityHelper reaches by reflection. A key is null
 * when the game has nothing under its name. The keys into other mods' classes are null too: none
 * of those mods is loaded.
 */
public final class ClassRegistry
{
    /**
     * Candidate names for one class each, kept here so the keys below can share them; the second
     * entry, where present, is the older generation's name.
     */
    private static final String[] LIVING = {"net.minecraft.entity.LivingEntity", "net.minecraft.entity.EntityLivingBase"};
    private static final String[] CONTAINER = {"net.minecraft.inventory.container.Container", "net.minecraft.inventory.Container"};
    private static final String[] EFFECT = {"net.minecraft.potion.EffectInstance", "net.minecraft.potion.PotionEffect"};
    private static final String[] ITEM_STACK = {"net.minecraft.item.ItemStack"};
    private static final String[] DATA_ENTRY = {"net.minecraft.network.datasync.EntityDataManager$DataEntry"};
    private static final String[] DATA_MANAGER = {"net.minecraft.network.datasync.EntityDataManager"};
    private static final String[] FORGE_REGISTRY = {"net.minecraftforge.registries.ForgeRegistry"};
    private static final String[] BAKED_QUAD = {"net.minecraft.client.renderer.model.BakedQuad", "net.minecraft.client.renderer.block.model.BakedQuad"};

    /** Every class made known, with the kind it was made known as (0 unless given). */
    public static final Map<Class<?>, Integer> classes = new LinkedHashMap<>();
    /** The registry entries the mod manages itself. */
    public static final Set<Object> entries = new LinkedHashSet<>();

    // Locations and registries
    public static final Accessor itemRegistry = ReflectionHelper.field("net.minecraft.util.ResourceLocation", "field_110626_a");
    public static final Accessor blockRegistry = ReflectionHelper.field("net.minecraft.util.ResourceLocation", "field_110625_b");
    /**
     * These two read registryName and delegate on Forge's entry implementation; delegateTarget
     * reads name on the delegate itself.
     */
    public static final Accessor entryRegistry = ReflectionHelper.field("net.minecraftforge.registries.IForgeRegistryEntry$Impl", "registryName");
    public static final Accessor delegateRegistry = ReflectionHelper.field("net.minecraftforge.registries.IForgeRegistryEntry$Impl", "delegate");
    public static final Accessor delegateTarget = ReflectionHelper.field("net.minecraftforge.registries.RegistryDelegate", "name");
    /**
     * This key and registryIdsField both reach ForgeRegistry, the first through its names field
     * and the second through its ids field.
     */
    public static final Accessor registryMapField = ReflectionHelper.field(FORGE_REGISTRY, "names");
    /**
     * This constant is the same Accessor object as registryMapField, so the two can never differ.
     */
    public static final Accessor registryNamesField = registryMapField;
    public static final Accessor registryIdsField = ReflectionHelper.field(FORGE_REGISTRY, "ids");
    /**
     * entityRegistryField, recipeMapField and recipeNameMapField are also registryMapField, and
     * entityMapField is registryIdsField. Changing a source key changes all of its aliases with
     * it.
     */
    public static final Accessor entityRegistryField = registryMapField;
    public static final Accessor entityMapField = registryIdsField;
    /**
     * Reaches the field named owners on ForgeRegistry.
     */
    public static final Accessor entityEntriesField = ReflectionHelper.field(FORGE_REGISTRY, "owners");
    public static final Accessor recipeMapField = registryMapField;
    public static final Accessor recipeNameMapField = registryMapField;
    /**
     * Taken from ReflectFieldKeys rather than built here, so these hold whatever that class
     * resolved.
     */
    public static final Accessor brewingRecipesField = ReflectFieldKeys.BREWING_RECIPES;
    public static final Accessor matchingStacksField = ReflectFieldKeys.INGREDIENT_STACKS;
    public static final Accessor matchingStacksAltField = ReflectionHelper.field("net.minecraftforge.oredict.OreIngredient", "array");
    public static final Accessor modsField = ReflectionHelper.field("net.minecraftforge.fml.common.Loader", "namedMods");

    // Entities
    public static final Accessor healthField = ReflectionHelper.field(LIVING, "field_184632_c");
    /**
     * Every LIVING key tries the newer living entity class name and then the older one.
     */
    public static final Accessor potionsNeedUpdateField = ReflectionHelper.field(LIVING, "field_70752_e");
    public static final Accessor attackingPlayer = ReflectionHelper.field(LIVING, "field_70717_bb");
    public static final Accessor revengeTarget = ReflectionHelper.field(LIVING, "field_70755_b");
    public static final Accessor revengeTimer = ReflectionHelper.field(LIVING, "field_70756_c");
    public static final Accessor recentlyHit = ReflectionHelper.field(LIVING, "field_70718_bc");
    /**
     * The two method keys get only the newer LivingEntity name, unlike the LIVING field keys
     * above.
     */
    public static final Accessor hurtSoundMethod = ReflectionHelper.method("net.minecraft.entity.LivingEntity", "func_184601_bQ");
    public static final Accessor deathSoundMethod = ReflectionHelper.method("net.minecraft.entity.LivingEntity", "func_184615_bR");
    public static final Accessor throwableOwnerField = ReflectionHelper.field(new String[] {"net.minecraft.entity.projectile.ThrowableEntity", "net.minecraft.entity.projectile.EntityThrowable"}, "field_70192_c");
    public static final Accessor ATTRIBUTE_MAP = ReflectionHelper.field(new String[] {"net.minecraft.entity.ai.attributes.AttributeModifierManager", "net.minecraft.entity.ai.attributes.AbstractAttributeMap"}, "field_111154_a");
    public static final Accessor dataEntriesField = ReflectionHelper.field(DATA_MANAGER, "field_187234_c");
    public static final Accessor dataManagerDirty = ReflectionHelper.field(DATA_MANAGER, "field_187237_e");
    public static final Accessor dataEntryValue = ReflectionHelper.field(DATA_ENTRY, "field_187208_b");
    /**
     * This constant is the same accessor as dataEntryValue.
     */
    public static final Accessor dataEntryField = dataEntryValue;
    public static final Accessor dataEntryDirty = ReflectionHelper.field(DATA_ENTRY, "field_187209_c");
    public static final Accessor effectDurationField = ReflectionHelper.field(EFFECT, "field_76460_b");
    /** The effect's particle flag. */
    public static final Accessor POTION_EFFECT_KEY = ReflectionHelper.field(EFFECT, "field_188421_h");
    /**
     * Both of these are taken directly from ReflectFieldKeys.
     */
    public static final Accessor playerField = ReflectFieldKeys.FLOATING_TICKS;
    public static final Accessor connectionField = ReflectFieldKeys.connectionField;
    /** Who owns a tamed animal, per class of animal. */
    public static final OwnerRegistry ownerRegistry = new OwnerRegistry();

    // Items, inventories and data
    public static final Accessor stackField = ReflectionHelper.field(ITEM_STACK, "field_151002_e");
    public static final Accessor stackFlagField = ReflectionHelper.field(ITEM_STACK, "field_190928_g");
    public static final Accessor maxDamageField = ReflectionHelper.field("net.minecraft.item.Item", "field_77699_b");
    public static final Accessor maxStackField = ReflectionHelper.field("net.minecraft.item.Item", "field_77777_bU");
    public static final Accessor inventoryContentsField = ReflectFieldKeys.INVENTORY_STACKS;
    public static final Accessor containerIntField = ReflectionHelper.field(CONTAINER, "field_75152_c");
    public static final Accessor containerIndexField = ReflectionHelper.field(CONTAINER, "field_94535_f");
    public static final Accessor containerSlotsField = ReflectionHelper.field(CONTAINER, "field_94537_h");
    public static final Accessor tagMapField = ReflectionHelper.field(new String[] {"net.minecraft.nbt.CompoundNBT", "net.minecraft.nbt.NBTTagCompound"}, "field_74784_a");
    /**
     * key is the same accessor as tagMapField.
     */
    public static final Accessor key = tagMapField;
    public static final Accessor itemHandlerCapability = ReflectionHelper.field("net.minecraftforge.items.CapabilityItemHandler", "ITEM_HANDLER_CAPABILITY");
    /** Capabilities are asked for without a side. */
    public static final Object itemHandlerFacing = null;
    /**
     * Fixed once at class load; it is true exactly when itemHandlerCapability resolved to a
     * non-null key.
     */
    public static final boolean itemHandlerEnabled = itemHandlerCapability != null;

    // Worlds
    public static final Accessor isRemoteField = ReflectFieldKeys.isRemoteField;
    /**
     * worldField is the same accessor as isRemoteField.
     */
    public static final Accessor worldField = isRemoteField;
    public static final Accessor CHUNK_ENTRIES_KEY = ReflectionHelper.field(new String[] {"net.minecraft.world.chunk.Chunk"}, "field_150816_i");
    /** The game keeps no such field. */
    public static final Accessor chunkLoadField = null;
    /** The coordinates of the older generation's vector, which the game keeps final. */
    public static final Accessor vecXField = ReflectionHelper.field("net.minecraft.util.math.Vec3d", "field_72450_a");
    public static final Accessor vecYField = ReflectionHelper.field("net.minecraft.util.math.Vec3d", "field_72448_b");
    public static final Accessor vecZField = ReflectionHelper.field("net.minecraft.util.math.Vec3d", "field_72449_c");

    // Client
    public static final Accessor chatLinesField = ReflectionHelper.field(new String[] {"net.minecraft.client.gui.NewChatGui", "net.minecraft.client.gui.GuiNewChat"}, "field_146252_h");
    /**
     * These two keys take two inner names after the class list, where the keys above take one.
     */
    public static final Accessor domainManagersField = ReflectionHelper.field(new String[] {"net.minecraft.resources.SimpleReloadableResourceManager", "net.minecraft.client.resources.SimpleReloadableResourceManager"}, "field_199014_c", "field_110548_a");
    public static final Accessor resourcePacksField = ReflectionHelper.field(new String[] {"net.minecraft.resources.FallbackResourceManager", "net.minecraft.client.resources.FallbackResourceManager"}, "field_199023_a", "field_110540_a");
    public static final Accessor blockModelMapField = ReflectionHelper.field("net.minecraft.client.renderer.BlockModelShapes", "field_178129_a");
    public static final Accessor registryField = ReflectionHelper.field("net.minecraftforge.client.model.ModelLoaderRegistry", "textures");
    public static final Accessor BAKED_MODEL_KEY = ReflectionHelper.field("net.minecraftforge.client.model.PerspectiveMapWrapper", "parent");
    public static final Accessor QUAD_DATA_KEY = ReflectionHelper.field(BAKED_QUAD, "field_178215_a");
    public static final Accessor QUAD_TAG_KEY = ReflectionHelper.field(BAKED_QUAD, "field_187509_d");

    // Other mods' classes and hooks
    public static final boolean enabled = false, hooksEnabled = false;
    public static final Hooks hooks = null;
    /**
     * Only these two arrays are real objects, with two slots for hook arguments and one for event
     * arguments, each a single shared instance.
     */
    public static final Object[] hookArgs = new Object[2], eventArgs = new Object[1];
    public static final Accessor itemEventHandler = null, indexedEventHandler = null, handle = null;
    public static final Class<?> compatTileClass = null, listedItemClass = null, itemClass = null;
    public static final Class<?> specialEntityClassA = null, specialEntityClassB = null;
    public static final DataParameter<Integer> dataParamA = null, dataParamB = null;
    public static final Accessor compatTileField = null, dataAccessorA = null, scaleField = null;
    public static final Accessor useDurationField = null, volumeField = null, useSoundField = null, finishSoundField = null, hitSoundField = null;

    /**
     * Holds only statics, and no instance is ever made.
     */
    private ClassRegistry()
    {
    }

    /**
     * Stores kind 0 only for a type not yet present, so a kind given earlier is kept. For example,
     * register(A, 3) followed by register(A) leaves A at 3.
     */
    public static void register(Class<?> type)
    {
        if (!classes.containsKey(type))
        {
            classes.put(type, 0);
        }
    }

    /**
     * Overwrites any kind already stored. The LinkedHashMap keeps the type at its first insertion
     * position even when its kind changes.
     */
    public static void register(Class<?> type, int kind)
    {
        classes.put(type, kind);
    }

    /** The calls another mod offers for its items. */
    public static final class Hooks
    {
        /**
         * No Hooks instance is created here, since the shared hooks constant is null.
         */
        public Method onItemUse;
    }

    /**
     * Made with a single OwnerParameters instance that lives as long as the registry.
     */
    public static final class OwnerRegistry
    {
        public final OwnerParameters parameters = new OwnerParameters();
    }

    /** The data parameter that holds an animal's owner, looked up through the animal's classes. */
    public static final class OwnerParameters
    {
        /**
         * Two candidate static field names, tried in this order on each class.
         */
        private static final String[] NAMES = {"field_184756_bw", "field_184782_bz"};

        /**
         * Walks from type up through its superclasses, stopping before Object, and tries both
         * names on each class. The first static field whose value is a DataParameter is returned.
         * A null type returns null at once.
         */
        public DataParameter<?> lookup(Class<?> type)
        {
            for (; type != null && type != Object.class; type = type.getSuperclass())
            {
                for (String name : NAMES)
                {
                    // A name missing on this class, or any failure reading it, throws; the catch
                    // swallows that and the next name or superclass is tried.
                    try
                    {
                        // getDeclaredField sees only fields declared on this exact class, which is
                        // why the loop climbs the chain.
                        Field field = type.getDeclaredField(name);
                        // Instance fields are skipped because field.get(null) can only read a
                        // static field.
                        if (!Modifier.isStatic(field.getModifiers())) continue;
                        // Lets a field that is not public be read.
                        field.setAccessible(true);
                        Object value = field.get(null);
                        // A static field holding some other type is passed over and the search
                        // continues.
                        if (value instanceof DataParameter) return (DataParameter<?>)value;
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
            // Reached when no class in the chain has either name as a static DataParameter field.
            return null;
        }
    }

    /** The stage of a container's drag: 0 start, 1 adding slots, 2 end. */
    public static final Accessor containerDragEventField = ReflectionHelper.field(CONTAINER, "field_94536_g");
}
