/*
 * Holds keys to the game's inner fields and methods, each resolved once by name through
 * ReflectionHelper.field or method when the class is first initialized. A lookup tries each
 * candidate class in order, walking up its superclasses, and the first declared member of the name
 * wins. A class or member that is not there leaves the key null; ReflectionHelper then reads null
 * or zero and skips writes, so callers must not assume a key is set.
 */
package soltenex;

import soltenex.ReflectionHelper.Accessor;

/**
 * The game's inner fields and methods the mod reaches through {@link ReflectionHelper}, found by
 * their names. A key is null when the game has nothing under the name.
 */
public final class ReflectFieldKeys
{
    /**
     * Candidate class names, tried in order; the second is used only when the first class does not
     * exist, or neither it nor its superclasses declare the field. These arrays sit above the keys
     * because a static initializer may not refer to a field declared below it.
     */
    private static final String[] PLAY_HANDLER = {"net.minecraft.network.play.ServerPlayNetHandler", "net.minecraft.network.NetHandlerPlayServer"};
    private static final String[] CONTAINER = {"net.minecraft.inventory.container.Container", "net.minecraft.inventory.Container"};
    private static final String[] INVENTORY = {"net.minecraft.inventory.Inventory", "net.minecraft.inventory.InventoryBasic"};

    // Entities and players
    public static final Accessor MOTION = ReflectionHelper.field("net.minecraft.entity.Entity", "field_213322_ax");
    /**
     * Holds the very same Accessor as MOTION, so both names read and write one field; it must stay
     * below MOTION to compile.
     */
    public static final Accessor VELOCITY = MOTION;
    public static final Accessor FLYING = ReflectionHelper.field(new String[] {"net.minecraft.entity.player.PlayerAbilities", "net.minecraft.entity.player.PlayerCapabilities"}, "field_75100_b");
    /**
     * Looks up a field of the mod's own mount class by its plain name; the lookup also searches
     * that class's superclasses.
     */
    public static final Accessor nearbyEntitiesKey = ReflectionHelper.field("soltenex.ArmoredMount", "nearbyEntities");
    public static final Accessor FLOATING_TICKS = ReflectionHelper.field(PLAY_HANDLER, "field_147365_f");
    public static final Accessor connectionField = ReflectionHelper.field(PLAY_HANDLER, "field_147371_a");

    // Containers and inventories
    public static final Accessor LISTENERS = ReflectionHelper.field(CONTAINER, "field_75149_d");
    public static final Accessor INVENTORY_ITEM_STACKS = ReflectionHelper.field(CONTAINER, "field_75153_a");
    public static final Accessor INVENTORY_SIZE = ReflectionHelper.field(INVENTORY, "field_70481_b");
    public static final Accessor INVENTORY_STACKS = ReflectionHelper.field(INVENTORY, "field_70482_c");

    // Recipes and tags
    public static final Accessor INGREDIENT_LISTS = ReflectionHelper.field("net.minecraft.item.crafting.Ingredient", "field_199807_b");
    public static final Accessor INGREDIENT_STACKS = ReflectionHelper.field("net.minecraft.item.crafting.Ingredient", "field_193371_b");
    /**
     * The dollar sign is the binary name of a nested class, the form Class.forName needs.
     */
    public static final Accessor SINGLE_ITEM_STACK = ReflectionHelper.field("net.minecraft.item.crafting.Ingredient$SingleItemList", "field_199801_a");
    public static final Accessor BREWING_RECIPES = ReflectionHelper.field("net.minecraftforge.common.brewing.BrewingRecipeRegistry", "recipes");
    public static final Accessor ITEM_TAG_REGISTRY = ReflectionHelper.field("net.minecraft.tags.ItemTags", "field_232913_a_");
    public static final Accessor BLOCK_TAG_REGISTRY = ReflectionHelper.field("net.minecraft.tags.BlockTags", "field_232874_a_");
    public static final Accessor REGISTRY = ReflectionHelper.field("net.minecraft.tags.TagRegistry", "field_232930_b_");
    public static final Accessor TAGS = ReflectionHelper.field("net.minecraft.tags.TagRegistry$NamedTag", "field_232942_b_");
    public static final Accessor TAG_CLASS = ReflectionHelper.field("net.minecraft.tags.Tag", "field_241281_a_");
    public static final Accessor TAG_LIST = ReflectionHelper.field("net.minecraft.tags.Tag", "field_241282_b_");
    public static final Accessor TAG_VALUES = ReflectionHelper.field("net.minecraft.tags.Tag", "field_241283_c_");
    /**
     * The same Accessor as TAG_VALUES, not a second lookup.
     */
    public static final Accessor TAG_CONTENTS_SET = TAG_VALUES;

    // Spawning
    public static final Accessor SPAWNERS = ReflectionHelper.field("net.minecraft.world.biome.MobSpawnInfo", "field_242554_e");
    public static final Accessor SPAWN_COSTS = ReflectionHelper.field("net.minecraft.world.biome.MobSpawnInfo", "field_242555_f");
    /**
     * A method key also carries a MethodHandle made by unreflect; if several methods share the
     * name, the key gets whichever one getDeclaredMethods lists first that can be made accessible.
     */
    public static final Accessor spawnerPicker = ReflectionHelper.method("net.minecraft.world.spawner.WorldEntitySpawner", "func_234977_a_");
    public static final Accessor spawnCheck = ReflectionHelper.method("net.minecraft.world.spawner.WorldEntitySpawner", "func_234976_a_");

    // Worlds
    public static final Accessor isRemoteField = ReflectionHelper.field("net.minecraft.world.World", "field_72995_K");
    public static final Accessor worldInfoField = ReflectionHelper.field("net.minecraft.world.World", "field_72986_A");
    public static final Accessor dimensionTypeField = ReflectionHelper.field("net.minecraft.world.World", "field_234921_x_");
    public static final Accessor registryKeyField = ReflectionHelper.field("net.minecraft.world.World", "field_234920_i_");
    public static final Accessor biomeManagerField = ReflectionHelper.field("net.minecraft.world.World", "field_226689_w_");
    public static final Accessor worldBorderField = ReflectionHelper.field("net.minecraft.world.World", "field_175728_M");
    public static final Accessor threadField = ReflectionHelper.field("net.minecraft.world.World", "field_217407_c");
    public static final Accessor tickListField = ReflectionHelper.field("net.minecraft.world.server.ServerWorld", "field_205787_L");
    public static final Accessor entityMapField = ReflectionHelper.field("net.minecraft.world.server.ServerWorld", "field_217498_x");
    /**
     * Resolves only where the client world class can be loaded; loadClass catches any Throwable,
     * so elsewhere this key is simply null.
     */
    public static final Accessor clientEntityMapField = ReflectionHelper.field("net.minecraft.client.world.ClientWorld", "field_217429_b");
    public static final Accessor fakeDimensionTypeField = ReflectionHelper.field("net.minecraft.world.DimensionType", "field_236004_h_");
    public static final Accessor worldDirField = ReflectionHelper.field("net.minecraft.world.storage.DimensionSavedDataManager", "field_215759_d");

    /**
     * No instances: the class exists only for its static keys.
     */
    private ReflectFieldKeys()
    {
    }

    /**
     * Declared below the constructor but still initialized with the other keys, in text order,
     * when the class first loads.
     */
    public static final Accessor RECIPE_MANAGER_RECIPES = ReflectionHelper.field("net.minecraft.item.crafting.RecipeManager", "field_199522_d");

    public static final Accessor persistenceField = ReflectionHelper.field("net.minecraft.entity.MobEntity", "field_82179_bU");
}
