// Stand-in for the game: a text component given by a translation key (1.12 name).
package net.minecraft.util.text;

public class TextComponentTranslation extends TranslationTextComponent {
    public TextComponentTranslation(String key, Object... args) {
        super(key, args);
    }
}
