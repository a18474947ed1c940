// Stand-in for the game: the side (left or right) of a body that holds the main hand.
package net.minecraft.util;

public enum HandSide {
    LEFT, RIGHT;

    /** The other side. */
    public HandSide func_188468_a() {
        return this == LEFT ? RIGHT : LEFT;
    }
}
