// Stand-in for the game: the current tag collection of one kind, and the named tags bound to it.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TagRegistry<T> {
    // Vanilla tag data is not modelled: each named tag starts as an empty tag in this map.
    private final Map<ResourceLocation, ITag<T>> builtIn = new HashMap<>();
    private final List<NamedTag<T>> namedTags = new ArrayList<>();
    // The current collection; callers may install another by reflection.
    private ITagCollection<T> field_232930_b_ = () -> builtIn;

    /** A named tag, bound now to an empty tag of that name that the current collection holds. */
    public ITag.INamedTag<T> createNamedTag(ResourceLocation id) {
        NamedTag<T> named = new NamedTag<>(id);
        builtIn.putIfAbsent(id, Tag.func_241286_a_(new HashSet<>()));
        namedTags.add(named);
        named.field_232942_b_ = field_232930_b_.func_241833_a().get(id);
        return named;
    }

    public ITagCollection<T> getCollection() {
        return field_232930_b_;
    }

    /** Installs a collection and binds every named tag to its tag of that name (an empty tag when missing). */
    public void bind(ITagCollection<T> newCollection) {
        field_232930_b_ = newCollection;
        for (NamedTag<T> named : namedTags) {
            ITag<T> t = newCollection.func_241833_a().get(named.id);
            named.field_232942_b_ = t != null ? t : Tag.func_241286_a_(new HashSet<>());
        }
    }

    static class NamedTag<T> implements ITag.INamedTag<T> {
        private final ResourceLocation id;
        private ITag<T> field_232942_b_;

        NamedTag(ResourceLocation id) {
            this.id = id;
        }

        @Override
        public ResourceLocation func_230234_a_() {
            return id;
        }

        @Override
        public boolean func_230235_a_(T element) {
            // An unbound tag holds nothing here; the game throws IllegalStateException when such a
            // tag is used.
            return field_232942_b_ != null && field_232942_b_.func_230235_a_(element);
        }

        @Override
        public List<T> func_230236_b_() {
            return field_232942_b_ == null ? List.of() : field_232942_b_.func_230236_b_();
        }
    }
}
