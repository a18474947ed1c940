// Stand-in for the game: Hand.
package net.minecraft.util;

public enum Hand {
    ;
}
