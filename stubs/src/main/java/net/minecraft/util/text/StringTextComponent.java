// Stand-in for the game: a text component of literal text (1.16 name).
package net.minecraft.util.text;

public class StringTextComponent extends TextComponentBase {
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public String func_150261_e() {
        return text;
    }
}
