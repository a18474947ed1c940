// Stand-in for the game: Style.
package net.minecraft.util.text;

public class Style {
}
