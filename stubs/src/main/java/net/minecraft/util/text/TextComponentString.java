// Stand-in for the game: TextComponentString.
package net.minecraft.util.text;

public class TextComponentString extends net.minecraft.util.text.StringTextComponent {
}
