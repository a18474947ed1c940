// Stand-in for the game: a tag: a set of blocks or items known by name.
package net.minecraft.tags;

import java.util.List;

import net.minecraft.util.ResourceLocation;

public interface ITag<T> {
    boolean func_230235_a_(T element);

    List<T> func_230236_b_();

    /** A tag known by a fixed name, resolved through its registry. */
    public interface INamedTag<T> extends net.minecraft.tags.ITag<T> {
        ResourceLocation func_230234_a_();
    }
}
