// Stand-in for the game: measures text (6 pixels per character, 4 per space) and records what it draws.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

public class FontRenderer {
    /** Stand-in record: the strings drawn, in order. */
    public final List<String> drawnStrings = new ArrayList<>();

    /** Draws a string; returns the x after it. */
    public int func_238421_b_(MatrixStack stack, String text, float x, float y, int color) {
        drawnStrings.add(text);
        return (int) x + func_78256_a(text);
    }

    /** Draws a string with a shadow; returns the x after it (one more for the shadow). */
    public int func_238405_a_(MatrixStack stack, String text, float x, float y, int color) {
        drawnStrings.add(text);
        return (int) x + func_78256_a(text) + 1;
    }

    /** Width of the text in pixels; formatting codes (section sign and one character) take none. */
    public int func_78256_a(String text) {
        if (text == null) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7') {
                i++;
            } else {
                // Widths are fixed here, while the game measures each glyph from its font.
                width += c == ' ' ? 4 : 6;
            }
        }
        return width;
    }
}
