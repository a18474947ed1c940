// Stand-in for the game: NonNullList.
package net.minecraft.util;

public class NonNullList<E> {
}
