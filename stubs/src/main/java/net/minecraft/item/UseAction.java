// Stand-in for the game: UseAction.
package net.minecraft.item;

public enum UseAction {
    ;
}
