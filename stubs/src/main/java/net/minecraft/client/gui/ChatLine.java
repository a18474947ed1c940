// Stand-in for the game: one line of chat with the tick it arrived and its id.
package net.minecraft.client.gui;

import net.minecraft.util.text.ITextComponent;

public class ChatLine {
    private final ITextComponent lineString;

    /**
     * The tick and id are dropped here; the game keeps both on the line.
     */
    public ChatLine(int updateCounterCreated, ITextComponent line, int chatLineID) {
        this.lineString = line;
    }

    public ITextComponent func_151461_a() {
        return lineString;
    }
}
