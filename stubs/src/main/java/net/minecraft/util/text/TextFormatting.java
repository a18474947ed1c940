// Stand-in for the game: chat colours and styles, in the game's order, each with its "§" code.
package net.minecraft.util.text;

public enum TextFormatting {
    BLACK('0', true), DARK_BLUE('1', true), DARK_GREEN('2', true), DARK_AQUA('3', true), DARK_RED('4', true),
    DARK_PURPLE('5', true), GOLD('6', true), GRAY('7', true), DARK_GRAY('8', true), BLUE('9', true), GREEN('a', true),
    AQUA('b', true), RED('c', true), LIGHT_PURPLE('d', true), YELLOW('e', true), WHITE('f', true),
    OBFUSCATED('k', false), BOLD('l', false), STRIKETHROUGH('m', false), UNDERLINE('n', false), ITALIC('o', false),
    RESET('r', false);

    private final char code;
    private final boolean color;

    TextFormatting(char code, boolean color) {
        this.code = code;
        this.color = color;
    }

    public boolean func_96302_c() {
        return color;
    }

    // Bold, italic and the like (not a colour, not reset).
    public boolean func_96301_b() {
        return !color && this != RESET;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
