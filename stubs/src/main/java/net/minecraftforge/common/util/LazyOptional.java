// Stand-in for the game: a capability lookup's answer. Only the empty answer is made here: the
// stand-in attaches no capabilities.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>();

    private LazyOptional() {
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }
}
