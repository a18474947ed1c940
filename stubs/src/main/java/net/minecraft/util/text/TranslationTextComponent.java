// Stand-in for the game: a text component given by a translation key and arguments. There are no
// language files here, so its text is the key, as in the game for a key it does not know.
package net.minecraft.util.text;

public class TranslationTextComponent extends TextComponentBase {
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String func_150268_i() {
        return key;
    }

    /** The arguments the text is made with. */
    public Object[] func_200142_k() {
        return args;
    }

    @Override
    public String func_150261_e() {
        return key;
    }

    // A copy without siblings or style.
    public TranslationTextComponent func_230531_f_() {
        return new TranslationTextComponent(key, args);
    }
}
