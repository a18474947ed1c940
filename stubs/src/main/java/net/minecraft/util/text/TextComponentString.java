// Stand-in for the game: a text component of literal text (1.12 name).
package net.minecraft.util.text;

public class TextComponentString extends StringTextComponent {
    public TextComponentString(String text) {
        super(text);
    }
}
