// Stand-in for the game: a GUI screen with its client, font, item renderer, size and buttons.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.util.text.ITextComponent;

public class Screen extends GuiScreen {
    protected final ITextComponent title;
    protected final List<Widget> buttons = new ArrayList<>();
    public Minecraft field_230706_i_;
    protected ItemRenderer field_230707_j_;
    public int field_230708_k_;
    public int field_230709_l_;
    public boolean field_230711_n_;
    protected FontRenderer field_230712_o_;

    protected Screen(ITextComponent title) {
        this.title = title;
    }

    /** Opens the screen at a size: takes the client's renderers, clears the buttons and runs init. */
    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        field_230706_i_ = minecraft;
        field_230707_j_ = minecraft.func_175599_af();
        field_230712_o_ = minecraft.field_71466_p;
        field_230708_k_ = width;
        field_230709_l_ = height;
        buttons.clear();
        init();
    }

    protected void init() {
    }

    public void tick() {
    }

    protected <T extends Widget> T addButton(T button) {
        buttons.add(button);
        return button;
    }

    /** Draws the buttons. */
    public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
        for (Widget button : buttons) button.func_230430_a_(stack, mouseX, mouseY, partialTicks);
    }

    /** A mouse click: the first button under the mouse that takes it. */
    public boolean func_231044_a_(double mouseX, double mouseY, int mouseButton) {
        for (Widget button : buttons) {
            // Only buttons get clicks here; the game asks every child and focuses the one that
            // takes it.
            if (button.func_231044_a_(mouseX, mouseY, mouseButton)) return true;
        }
        return false;
    }

    public void func_230446_a_(MatrixStack stack) {
        func_238651_a_(stack, 0);
    }

    /** The background; the stand-in draws none. */
    public void func_238651_a_(MatrixStack stack, int vOffset) {
    }

    public boolean func_231177_au__() {
        return true;
    }
}
