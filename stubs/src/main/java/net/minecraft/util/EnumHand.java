// Stand-in for the game: the hand a player or mob uses (1.12 name of Hand).
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND, OFF_HAND;

    public Hand toHand() {
        return this == MAIN_HAND ? Hand.MAIN_HAND : Hand.OFF_HAND;
    }
}
