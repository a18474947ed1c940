// Stand-in for the game: EnumRarity.
package net.minecraft.item;

public enum EnumRarity {
    ;
}
