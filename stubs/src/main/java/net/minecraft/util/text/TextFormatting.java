// Stand-in for the game: TextFormatting.
package net.minecraft.util.text;

public enum TextFormatting {
    ;
}
