// Stand-in for the game: the style of a text component (colour, bold); changed in place.
package net.minecraft.util.text;

public class Style {
    private TextFormatting color;
    private Boolean bold;

    public TextFormatting func_150215_a() {
        return color;
    }

    public Style func_150238_a(TextFormatting color) {
        this.color = color;
        return this;
    }

    public Style func_150227_a(Boolean bold) {
        this.bold = bold;
        return this;
    }
}
