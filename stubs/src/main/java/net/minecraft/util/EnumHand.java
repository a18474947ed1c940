// Stand-in for the game: EnumHand.
package net.minecraft.util;

public enum EnumHand {
    ;
}
