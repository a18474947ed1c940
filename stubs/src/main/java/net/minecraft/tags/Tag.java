// Stand-in for the game: Tag.
package net.minecraft.tags;

public class Tag<T> implements net.minecraft.tags.ITag<T> {
}
