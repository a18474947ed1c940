// Stand-in for the game: all tags of one kind (blocks or items), by name.
package net.minecraft.tags;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public interface ITagCollection<T> {
    Map<ResourceLocation, ITag<T>> func_241833_a();

    /** A collection holding a copy of the map. */
    static <T> ITagCollection<T> func_242202_a(Map<ResourceLocation, ITag<T>> tags) {
        Map<ResourceLocation, ITag<T>> copy = Collections.unmodifiableMap(new HashMap<>(tags));
        return () -> copy;
    }
}
