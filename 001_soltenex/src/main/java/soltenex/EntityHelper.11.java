package soltenex;

import com.google.common.collect.BiMap;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.FallbackResourceManager;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.resources.LegacyV2Adapter;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketEntityEquipment;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistryEntry;

public final class EntityHelper
{
    private static final List<PetBase> entityBuffer;

    /** Cache of the resource locations created so far. **/
    public static final List<ResourceLocation> locationCache;

    public static String pathFilterFirst;
    public static String pathFilterSecond;
    public static String pathFilterThird;
    public static String pathFilterFourth;

    public static List<PetBase> findOwnedEntities(PetBase base)
    {
        // The returned list is the shared buffer and is cleared on every call, so callers must
        // copy it before calling again; this is not safe for concurrent callers.
        final List<PetBase> list = entityBuffer;
        list.clear();

        final UUID id = base.getOwnerId();
        final List<World> worlds;

        // No owner id or no configured worlds gives an empty list. The base entity itself is never
        // included.
        if (id != null && !ModConfig.getWorlds().isEmpty())
        {
            worlds = ModConfig.worldList;

            for (int i = worlds.size() - 1; i >= 0; --i)
            {
                final World world = worlds.get(i);
                final List<Entity> entities = world.field_72996_f;
                Entity entity;

                for (int j = entities.size() - 1; j >= 0; --j)
                {
                    entity = entities.get(j);

                    if (entity instanceof PetBase)
                    {
                        if ((entity != base) && id.equals(((PetBase) entity).getOwnerId()) && isValidTarget(entity))
                            list.add((PetBase) entity);
                    }
                }
            }
        }

        return list;
    }
    public static ResourceLocation createLocation(String path)
    {
        return createLocation(false, path);
    }
    public static ResourceLocation createLocation(boolean mod, String path)
    {
        final List<ResourceLocation> cache = locationCache;

        ResourceLocation location = null;

        if (!cache.isEmpty())
        {
            for (int i = cache.size() - 1; i >= 0; --i)
            {
                location = cache.get(i);

                if (mod)
                {
                    // The cache is split by type, so the same path can be cached once as a
                    // ModResourceLocation and once as a plain ResourceLocation.
                    if ((location instanceof ModResourceLocation) && getPath(location).equals(path))
                        return location;
                } else if (!(location instanceof ModResourceLocation) && getPath(location).equals(path)) {
                    return location;
                }

                location = null;
            }
        }

        final String domain = RandomHolder.modId;
        boolean flag = false;

        while (location == null)
        {
            try
            {
                if (mod)
                    location = new ModResourceLocation(domain, path);
                else
                    location = new ResourceLocation(domain, path);
            } catch (final Throwable t) {
                // The first failure strips the four filter strings from the path and retries once;
                // a second failure returns the missing sentinel, which is not cached.
                if (flag)
                    return RandomHolder.missingLocation;
                else
                {
                    // Strip the filtered parts from the path once, then retry.
                    final String empty = "";

                    // The filter strings must be non-null when this runs, or String.replace throws
                    // here.
                    path = path.replace(pathFilterFirst, empty).replace(pathFilterSecond, empty).replace(pathFilterThird, empty).replace(pathFilterFourth, empty);
                    flag = true;
                }
            }
        }

        // Cache the location.
        cache.add(location);
        // Callers may rely on identity: containsLocation compares with ==, so only instances
        // handed out here are recognised.
        return location;
    }
    public static boolean containsLocation(final ResourceLocation rl)
    {
        if ((rl != null) && !locationCache.isEmpty())
        {
            final List<ResourceLocation> cache = locationCache;

            for (int i = cache.size() - 1; i >= 0; --i)
            {
                // Reference comparison, not equals; an equal location built elsewhere is not
                // found.
                if (cache.get(i) == rl)
                    return true;
            }
        }

        return false;
    }

    @SideOnly(Side.CLIENT)
    public static void removeLegacyResourcePacks()
    {
        final Minecraft minecraft = Minecraft.func_71410_x();

        if (minecraft.func_110442_L() instanceof SimpleReloadableResourceManager)
        {
            final SimpleReloadableResourceManager manager = (SimpleReloadableResourceManager) minecraft.func_110442_L();
            final Map<String, FallbackResourceManager> managers =
                    ReflectionHelper.getMapField(ClassRegistry.domainManagersField, manager, String.class, FallbackResourceManager.class);

            if (managers != null)
            {
                for (final Map.Entry<String, FallbackResourceManager> curEntry : managers.entrySet())
                {
                    final List<IResourcePack> packs = ReflectionHelper.getListField(ClassRegistry.resourcePacksField, curEntry.getValue(),
                            IResourcePack.class);

                    if (packs != null)
                    {
                        IResourcePack pack;
                        Set<String> domains;

                        // Iterating backwards keeps the remaining indices valid after a removal.
                        for (int i = packs.size() - 1; i >= 0; --i)
                        {
                            pack = packs.get(i);

                            if (pack != null)
                            {
                                domains = pack.func_110587_b();

                                for (final String domain : domains)
                                {
                                    // Drop packs serving this mod's domain, except those wrapped in a LegacyV2Adapter.
                                    if (domain.equals(RandomHolder.modId) && !(pack instanceof LegacyV2Adapter))
                                        packs.remove(i);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only has an effect on the server; client worlds and null entities are ignored. The packet
     * goes to players tracking the entity.
     */
    public static void sendEquipmentPacket(final EntityLivingBase entity, final EntityEquipmentSlot type, final ItemStack stack) {
        if (entity == null)
            return;

        final World entityWorld = getEntityWorld(entity);

        if (!(entityWorld instanceof WorldServer))
            return;

        ((WorldServer) entityWorld).func_73039_n().func_151247_a(entity, new SPacketEntityEquipment(entity.func_145782_y(), type, stack));
    }
    public static int getDamageValue(final ItemStack stack)
    {
        // Returns -1 for stacks whose item has subtypes and the raw damage field otherwise.
        return !stack.func_77981_g() ? stack.field_77991_e : -1;
    }
    public static Entity createEntity(final ResourceLocation location)
    {
        return createEntity(location, false);
    }
    public static Entity createEntity(final ResourceLocation location, final boolean silent)
    {
        // With no dummy world available these overloads return null instead of creating the
        // entity.
        final DummyWorld dummy = ModConfig.getDummyWorld();

        if (dummy == null)
            return null;
        else
            return createEntity(location, dummy, silent);
    }
    public static Entity createEntity(final Class<? extends Entity> type)
    {
        return createEntity(type, false);
    }
    public static Entity createEntity(final Class<? extends Entity> type, final boolean silent)
    {
        final DummyWorld dummy = ModConfig.getDummyWorld();

        if (dummy == null)
            return null;
        else
            return createEntity(type, dummy, silent);
    }
    public static Entity createEntity(final ResourceLocation location, final World world)
    {
        // An unregistered location gives a null class, which makes this return null.
        return createEntity(EntityList.getClass(location), world, false);
    }
    public static Entity createEntity(final ResourceLocation location, final World world, final boolean silent)
    {
        return createEntity(EntityList.getClass(location), world, silent);
    }
    public static Entity createEntity(final Class<? extends Entity> type, final World world)
    {
        return createEntity(type, world, false);
    }
    public static Entity createEntity(final Class<? extends Entity> type, final World world, final boolean silent)
    {
        Entity entity = null;

        // Silent creation skips the null checks and the constructor, so the caller gets an
        // instance whose World constructor never ran.
        if (silent)
            return ReflectionHelper.allocateInstance(type);
        else if (type != null && world != null)
        {
            try
            {
                // Requires a constructor taking exactly a World; any failure, including a throwing
                // constructor, yields null rather than propagating.
                final Constructor constructor = type.getDeclaredConstructor(World.class);
                constructor.setAccessible(true);
                entity = (Entity) constructor.newInstance(world);
            } catch (final Throwable t) {}
        }

        return entity;
    }
    public static boolean isMissingSentinel(final Object obj)
    {
        return (obj == RandomHolder.missingLocation);
    }
    public static ModResourceLocation toCustomLocation(final Object obj)
    {
        // The missing sentinel is excluded even if it is a ModResourceLocation.
        if ((obj instanceof ModResourceLocation) && !isMissingSentinel(obj))
            return (ModResourceLocation) obj;
        else
            return null;
    }
    public static ResourceLocation getRegistryLocation(final Object obj)
    {
        if (obj instanceof IForgeRegistryEntry)
        {
            final ResourceLocation location = ((IForgeRegistryEntry<?>) obj).getRegistryName();

            // A registry entry with no name yet falls through to the missing sentinel.
            if (location != null) return location;
        } else if (obj instanceof EntityRegistry.EntityRegistration) {
            return ((EntityRegistry.EntityRegistration) obj).getRegistryName();
        } else if (obj instanceof ResourceLocation) {
            return (ResourceLocation) obj;
        } else if (obj instanceof Entity) {
            final ResourceLocation location = EntityList.func_191301_a((Entity) obj);

            if (location != null) return location;
        }

        // Never returns null, so getFullName, getDomain and getPath can dereference the result;
        // unknown objects map to the missing sentinel.
        return RandomHolder.missingLocation;
    }
    public static String getFullName(final Object obj)
    {
        final ResourceLocation entry = getRegistryLocation(obj);

        if (entry instanceof ModResourceLocation)
            return ((ModResourceLocation) entry).kFullName;
        else
            return entry.toString();
    }
    public static String getDomain(final Object obj)
    {
        final ResourceLocation entry = getRegistryLocation(obj);

        if (entry instanceof ModResourceLocation)
            return ((ModResourceLocation) entry).kDomain;
        else
            return entry.func_110624_b();
    }
    public static String getPath(final Object obj)
    {
        final ResourceLocation entry = getRegistryLocation(obj);

        if (entry instanceof ModResourceLocation)
            return ((ModResourceLocation) entry).kPath;
        else
            return entry.func_110623_a();
    }
    public static void initializeRegistryEntry(final Object obj)
    {
        // Interactable objects handle their own setup and skip the location-based initialization
        // entirely.
        if (obj instanceof Interactable) {
            ((Interactable) obj).initialize();
        } else {
            final ResourceLocation location = getRegistryLocation(obj);

            if (location instanceof ModResourceLocation)
            {
                final ModResourceLocation loc = (ModResourceLocation) location;
                loc.init();

                // Items and blocks get the extra step after the general init, in that order.
                if ((obj instanceof Item) || (obj instanceof Block))
                    loc.initItemOrBlock();
            }
        }
    }
    public static List<Class> listEntityClasses(final String filter)
    {
        String domain = filter;
        String name = null;
        // "mod:name" gives domain "mod" and name "name"; a filter without a colon is used whole as
        // the domain with no name. Only the first two segments of "a:b:c" are used.
        final String[] split = filter.split(":");

        if ((split != null) && (split.length > 1))
        {
            domain = split[0];
            name = split[1];
        }

        return listEntityClasses(domain, name);
    }
    public static List<Class> listEntityClasses(final String domain, final String name)
    {
        final List<Class> classes = new ArrayList<>();

        if ((ClassRegistry.registryMapField != null) && (ClassRegistry.registryIdsField != null) && (ClassRegistry.registryNamesField != null))
        {
            final BiMap map = (BiMap) ReflectionHelper.getFieldValue(ClassRegistry.registryMapField, ForgeRegistries.ENTITIES);

            if (map != null)
            {
                EntityEntry entityEntry;
                Class<? extends Entity> entityClass;
                Entity entityInstance;
                ResourceLocation registryName;
                String entityModID, entityPath, entityLocalizedName;

                for (final Map.Entry curEntry : (Set<Map.Entry>) map.entrySet())
                {
                    entityEntry = (EntityEntry) curEntry.getValue();
                    // getRegistryLocation never returns null, so this check always passes; unnamed
                    // entries appear under the missing sentinel's domain and path.
                    registryName = getRegistryLocation(entityEntry);

                    if (registryName != null)
                    {
                        entityClass = entityEntry.getEntityClass();

                        if (entityClass != null)
                        {
                            entityModID = getDomain(registryName);
                            entityPath = getPath(registryName);
                            entityLocalizedName = "-";

                            // Empty parts are replaced by "-" so they cannot equal an empty domain
                            // or name filter.
                            if (entityModID.isEmpty()) entityModID = "-";
                            if (entityPath.isEmpty()) entityPath = "-";

                            entityModID = entityModID.toLowerCase();
                            entityPath = entityPath.toLowerCase();

                            // With an empty domain every entity outside this mod's id is listed;
                            // with a non-empty domain only entities whose lowercased mod id equals
                            // it exactly. A domain with upper-case letters therefore never
                            // matches.
                            if ((!entityModID.equals(RandomHolder.modId) && domain.isEmpty()) || entityModID.equals(domain))
                            {
                                int attempts = 1;
                                entityInstance = createEntity(entityClass, true);

                                if (entityInstance != null)
                                {
                                    // Twenty passes allow the name to be retried against freshly
                                    // constructed instances.
                                    attempts = 20;
                                    entityLocalizedName = getEntityLocalizedName(entityInstance).toLowerCase().replace(" ", "_");

                                    try
                                    {
                                        if (entityInstance instanceof EntityLiving)
                                            setHealth((EntityLiving) entityInstance, 0.0F);
                                        else
                                            entityInstance.func_70106_y();
                                    } catch (final Throwable t) {}

                                    setDead(entityInstance, true);
                                }

                                while (attempts-- > 0)
                                {
                                    if (name != null && !name.isEmpty())
                                    {
                                        if (!name.equals(entityPath) && !name.equals(entityLocalizedName))
                                        {
                                            // Look for a matching class name in the class and its superclasses.
                                            Class type = entityClass;
                                            int depth = 50;

                                            while (depth-- > 0 && type != null)
                                            {
                                                final String className = type.getName();

                                                if (className != null && !className.isEmpty())
                                                {
                                                    final int index = className.indexOf(name);

                                                    // Matches only when the name is a suffix of the
                                                    // fully qualified class name, found from its first
                                                    // occurrence; "Zombie" matches "a.b.EntityZombie",
                                                    // but a name that occurs earlier in the class name
                                                    // as well fails, since substring starts at the first
                                                    // index.
                                                    if (index != -1 && className.substring(index).equals(name) && !classes.contains(type))
                                                    {
                                                        classes.add(type);
                                                        // Zeroing attempts ends the outer while loop too,
                                                        // and also skips the re-creation step below.
                                                        attempts = 0;
                                                        break;
                                                    }

                                                    // The superclass step sits inside the non-empty
                                                    // check, so a type whose name is empty stops
                                                    // advancing and the loop spends the rest of its
                                                    // depth budget of 50 on that same type.
                                                    type = type.getSuperclass();
                                                }
                                            }
                                        } else if (!classes.contains(entityClass)) {
                                            classes.add(entityClass);
                                            // A direct path or localized-name match ends the
                                            // search for this entry.
                                            break;
                                        }
                                    } else if (!classes.contains(entityClass)) {
                                        // With no name filter every domain-matching class is
                                        // added; attempts is not reduced to zero here, so later
                                        // passes just find it already present.
                                        classes.add(entityClass);
                                    }

                                    // Each extra pass builds a full entity through its World
                                    // constructor, so the localized name can differ from the one
                                    // taken off the silently allocated instance.
                                    if (attempts > 0 && entityInstance != null)
                                    {
                                        entityInstance = createEntity(entityClass);

                                        if (entityInstance != null)
                                        {
                                            entityLocalizedName = getEntityLocalizedName(entityInstance).toLowerCase().replace(" ", "_");

                                            try
                                            {
                                                if (entityInstance instanceof EntityLiving)
                                                    setHealth((EntityLiving) entityInstance, 0.0F);
                                                else
                                                    entityInstance.func_70106_y();
                                            } catch (final Exception e) {}

                                            setDead(entityInstance, true);

                                            if (entityLocalizedName.isEmpty()) entityLocalizedName = "-";
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return classes;
    }

    public static <T> boolean addMatchingClasses(final String path, final List<Class<? extends T>> list, final Class<T> jagClass)
    {
        return addMatchingClasses(path, null, list, jagClass, true);
    }
    public static <T> boolean addMatchingClasses(final String path, final List<Class<? extends T>> list, final Class<T> jagClass, final boolean methodCheck)
    {
        return addMatchingClasses(path, null, list, jagClass, methodCheck);
    }
    public static <T> boolean addMatchingClasses(final String path, final String modID, final List<Class<? extends T>> list, final Class<T> jagClass)
    {
        return addMatchingClasses(path, modID, list, jagClass, true);
    }
}
