// Stand-in for the game: the item tags.
package net.minecraft.tags;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ItemTags {
    public static final TagRegistry<Item> REGISTRY = new TagRegistry<>();
    // The game's name for it, which callers reach by reflection.
    protected static final TagRegistry<Item> field_232913_a_ = REGISTRY;

    public static ITagCollection<Item> func_199903_a() {
        return REGISTRY.getCollection();
    }

    /** Forge: a named item tag that may be absent from the data. */
    public static ITag.INamedTag<Item> createOptional(ResourceLocation name) {
        return REGISTRY.createNamedTag(name);
    }
}
