// Stand-in for the game: LazyOptional.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
}
