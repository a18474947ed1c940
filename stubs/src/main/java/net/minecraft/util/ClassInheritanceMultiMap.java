// Stand-in for the game: ClassInheritanceMultiMap.
package net.minecraft.util;

public class ClassInheritanceMultiMap<T> {
}
