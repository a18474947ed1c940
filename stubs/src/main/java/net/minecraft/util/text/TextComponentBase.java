// Stand-in for the game: TextComponentBase.
package net.minecraft.util.text;

public abstract class TextComponentBase implements net.minecraft.util.text.ITextComponent {
}
