// Stand-in for the game: ITag.
package net.minecraft.tags;

public interface ITag<T> {
    public interface INamedTag<T> extends net.minecraft.tags.ITag<T> {
    }
}
