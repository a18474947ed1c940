// Stand-in for the game: the common part of text components: style and siblings.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {
    protected final List<ITextComponent> siblings = new ArrayList<>();
    private Style style;

    // This component's own text, without its siblings.
    public abstract String func_150261_e();

    @Override
    public Style func_150256_b() {
        if (style == null) {
            style = new Style();
        }
        return style;
    }

    @Override
    public ITextComponent func_150255_a(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public ITextComponent func_150257_a(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public ITextComponent func_150258_a(String text) {
        return func_150257_a(new StringTextComponent(text));
    }

    @Override
    public ITextComponent func_240699_a_(TextFormatting formatting) {
        // Only colours and bold are kept; other styles and RESET do nothing here, unlike the game.
        if (formatting.func_96302_c()) {
            func_150256_b().func_150238_a(formatting);
        } else if (formatting == TextFormatting.BOLD) {
            func_150256_b().func_150227_a(true);
        }
        return this;
    }

    public String func_150260_c() {
        return getString();
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(func_150261_e());
        for (ITextComponent sibling : siblings) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
