// Stand-in for the game: TagRegistry.
package net.minecraft.tags;

public class TagRegistry<T> {
}
