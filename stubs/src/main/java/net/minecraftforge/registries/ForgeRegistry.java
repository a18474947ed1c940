// Stand-in for the game: keeps registered entries in insertion order, by name and by a numeric
// id given in that order; refuses unnamed entries and a second entry under a taken name.
package net.minecraftforge.registries;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

// The bound is raw so the 1.12 recipe registry can hold the raw IRecipe type.
@SuppressWarnings("rawtypes")
public class ForgeRegistry<V extends IForgeRegistryEntry> implements IForgeRegistry<V> {
    private final Class<V> superType;
    // HashBiMap iterates in insertion order.
    private final BiMap<ResourceLocation, V> names = HashBiMap.create();
    private final BiMap<Integer, V> ids = HashBiMap.create();
    private int nextId;

    public ForgeRegistry(Class<V> superType) {
        this.superType = superType;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return superType;
    }

    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) {
            throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
        }
        V old = names.get(name);
        if (old == value) {
            return;
        }
        if (old != null) {
            throw new IllegalArgumentException("The name " + name + " has been registered twice, for " + old + " and " + value);
        }
        if (names.containsValue(value)) {
            throw new IllegalArgumentException("The object " + value + " has been registered twice, as " + names.inverse().get(value) + " and " + name);
        }
        names.put(name, value);
        ids.put(nextId++, value);
    }

    @Override
    @SafeVarargs
    public final void registerAll(V... values) {
        for (V v : values) {
            register(v);
        }
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return names.containsKey(key);
    }

    @Override
    public boolean containsValue(V value) {
        return names.containsValue(value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // A key that is not registered gives null here, even for blocks or items, whereas Forge's
        // defaulted registries return their default entry instead.
        return names.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        // Returns the entry's own name even if it was never registered here, whereas Forge looks
        // the value up among its registered names.
        return value == null ? null : value.getRegistryName();
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(names.keySet());
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(names.values());
    }

    @Override
    public Set<Map.Entry<ResourceLocation, V>> getEntries() {
        return Collections.unmodifiableSet(names.entrySet());
    }

    public void remove(ResourceLocation key) {
        V value = names.remove(key);
        if (value != null) {
            ids.inverse().remove(value);
        }
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }
}
