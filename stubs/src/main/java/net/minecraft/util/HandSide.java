// Stand-in for the game: HandSide.
package net.minecraft.util;

public enum HandSide {
    ;
}
