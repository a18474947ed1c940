// Stand-in for the game: Rarity.
package net.minecraft.item;

public enum Rarity {
    ;
}
