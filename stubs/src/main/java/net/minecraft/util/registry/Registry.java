// Stand-in for the game: Registry.
package net.minecraft.util.registry;

public abstract class Registry<T> {
}
