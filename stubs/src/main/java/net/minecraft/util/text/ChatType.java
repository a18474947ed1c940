// Stand-in for the game: ChatType.
package net.minecraft.util.text;

public enum ChatType {
    ;
}
