// Stand-in for the game: RegistryKey.
package net.minecraft.util;

public class RegistryKey<T> {
}
