// Stand-in for the game: a registry of values by name (1.12), here a live view of a name-to-value map.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RegistryNamespaced<K, V> implements Iterable<V> {
    private final Map<K, V> entries;

    public RegistryNamespaced(Map<K, V> entries) {
        this.entries = entries;
    }

    public Set<K> func_148742_b() {
        return entries.keySet();
    }

    public V func_82594_a(K key) {
        return entries.get(key);
    }

    @Override
    public Iterator<V> iterator() {
        return entries.values().iterator();
    }
}
