// Stand-in for the game: EnumAction.
package net.minecraft.item;

public enum EnumAction {
    ;
}
