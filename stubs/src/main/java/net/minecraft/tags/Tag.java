// Stand-in for the game: a tag's contents: a set, the same elements as a list, and the class every element must be.
package net.minecraft.tags;

import java.util.List;
import java.util.Set;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

public class Tag<T> implements net.minecraft.tags.ITag<T> {
    // Not final: callers add elements by replacing these three by reflection.
    private ImmutableList<T> field_241282_b_;
    private Set<T> field_241283_c_;
    private Class<?> field_241281_a_;

    protected Tag(Set<T> contents, Class<?> contentsClassType) {
        this.field_241283_c_ = contents;
        this.field_241282_b_ = ImmutableList.copyOf(contents);
        this.field_241281_a_ = contentsClassType;
    }

    /** A tag of these elements; their class is the closest class all of them share. */
    public static <T> Tag<T> func_241286_a_(Set<T> contents) {
        Class<?> common = null;
        for (T t : contents) {
            if (common == null) {
                common = t.getClass();
            }
            while (!common.isInstance(t)) {
                common = common.getSuperclass();
            }
        }
        return new Tag<>(ImmutableSet.copyOf(contents), common == null ? Void.class : common);
    }

    @Override
    public boolean func_230235_a_(T element) {
        return field_241281_a_.isInstance(element) && field_241283_c_.contains(element);
    }

    @Override
    public List<T> func_230236_b_() {
        return field_241282_b_;
    }
}
