// Stand-in for the game: a name-to-entry registry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

// The bound is raw so the 1.12 recipe registry can hold the raw IRecipe type.
@SuppressWarnings("rawtypes")
public interface IForgeRegistry<V extends IForgeRegistryEntry> extends Iterable<V> {
    Class<V> getRegistrySuperType();

    void register(V value);

    @SuppressWarnings("unchecked")
    void registerAll(V... values);

    boolean containsKey(ResourceLocation key);

    boolean containsValue(V value);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();

    Set<Map.Entry<ResourceLocation, V>> getEntries();
}
