// Stand-in for the game: ITagCollection.
package net.minecraft.tags;

public interface ITagCollection<T> {
}
