// Stand-in for the game: the 1.12 particle kinds.
package net.minecraft.util;

public enum EnumParticleTypes {
    END_ROD, ITEM_CRACK, VILLAGER_HAPPY
}
