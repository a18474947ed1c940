// Stand-in for the game: TextComponentTranslation.
package net.minecraft.util.text;

public class TextComponentTranslation extends net.minecraft.util.text.TranslationTextComponent {
}
