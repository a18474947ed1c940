// Stand-in for the game: SimpleRegistry.
package net.minecraft.util.registry;

public class SimpleRegistry<T> extends net.minecraft.util.registry.Registry<T> {
}
