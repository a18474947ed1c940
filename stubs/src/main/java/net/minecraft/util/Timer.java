// Stand-in for the game: the client's tick timer; the stand-in renders whole ticks.
package net.minecraft.util;

public class Timer {
    /** The part of a tick that has passed at the frame being rendered. */
    public float field_194147_b;
}
