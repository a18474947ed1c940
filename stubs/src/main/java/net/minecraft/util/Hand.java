// Stand-in for the game: the hand a player or mob uses (1.16 name of EnumHand).
package net.minecraft.util;

public enum Hand {
    MAIN_HAND, OFF_HAND;

    public EnumHand toEnumHand() {
        return this == MAIN_HAND ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND;
    }
}
