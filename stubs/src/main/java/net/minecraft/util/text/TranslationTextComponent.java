// Stand-in for the game: TranslationTextComponent.
package net.minecraft.util.text;

public class TranslationTextComponent extends net.minecraft.util.text.TextComponentBase {
}
