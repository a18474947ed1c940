// Stand-in for the game: a GUI widget with bounds, hover, active and visible flags.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.util.text.ITextComponent;

public abstract class Widget extends AbstractGui {
    public int field_230688_j_;
    protected int field_230689_k_;
    public int field_230690_l_;
    public int field_230691_m_;
    protected boolean field_230692_n_;
    public boolean field_230693_o_ = true;
    public boolean field_230694_p_ = true;

    public Widget(int x, int y, int width, int height, ITextComponent title) {
        this.field_230690_l_ = x;
        this.field_230691_m_ = y;
        this.field_230688_j_ = width;
        // The title is dropped here; the game keeps it as the widget's message.
        this.field_230689_k_ = height;
    }

    /** Updates the hover flag and draws the widget when visible. */
    public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
        if (!field_230694_p_) return;
        field_230692_n_ = mouseX >= field_230690_l_ && mouseY >= field_230691_m_ && mouseX < field_230690_l_ + field_230688_j_
                && mouseY < field_230691_m_ + field_230689_k_;
        func_230431_b_(stack, mouseX, mouseY, partialTicks);
    }

    /** A left click inside the bounds of an active, visible widget is taken. */
    public boolean func_231044_a_(double mouseX, double mouseY, int mouseButton) {
        if (field_230693_o_ && field_230694_p_ && mouseButton == 0 && mouseX >= field_230690_l_ && mouseY >= field_230691_m_
                && mouseX < field_230690_l_ + field_230688_j_ && mouseY < field_230691_m_ + field_230689_k_) {
            // No click sound plays here, unlike the game, which plays one before the click action.
            func_230982_a_(mouseX, mouseY);
            return true;
        }
        return false;
    }

    /** What a click does; a plain widget does nothing. */
    public void func_230982_a_(double mouseX, double mouseY) {
    }

    /** Draws the widget body; a plain widget draws nothing. */
    public void func_230431_b_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
    }
}
