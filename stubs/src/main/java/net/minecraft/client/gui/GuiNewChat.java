// Stand-in for the game: the chat: its lines (newest first, at most 100) and the lines on display.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

public class GuiNewChat extends AbstractGui {
    private final List<ChatLine> field_146252_h = new ArrayList<>();
    private final List<ChatLine> field_146253_i = new ArrayList<>();

    public GuiNewChat(Minecraft minecraft) {
    }

    public void func_146227_a(ITextComponent message) {
        ChatLine line = new ChatLine(0, message, 0);
        field_146252_h.add(0, line);
        // Lines go on display unwrapped here; the game splits each one to the chat width.
        field_146253_i.add(0, line);
        while (field_146252_h.size() > 100) field_146252_h.remove(field_146252_h.size() - 1);
        while (field_146253_i.size() > 100) field_146253_i.remove(field_146253_i.size() - 1);
    }

    /** Rebuilds the displayed lines from the kept lines. */
    public void func_146245_b() {
        field_146253_i.clear();
        field_146253_i.addAll(field_146252_h);
    }

    /** Stand-in read access: the kept lines, newest first (the list itself). */
    public List<ChatLine> getChatLines() {
        return field_146252_h;
    }
}
