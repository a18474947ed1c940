// Stand-in for the game: how an item is used over time (eaten, drunk, held up, drawn).
package net.minecraft.item;

public enum UseAction implements EnumAction {
    NONE, EAT, DRINK, BLOCK, BOW, SPEAR, CROSSBOW
}
