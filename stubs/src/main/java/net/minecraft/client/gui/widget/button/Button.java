// Stand-in for the game: a clickable button that calls its press action.
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

/**
 * Calls its press action when clicked; unlike the game's button, it draws nothing.
 */
public class Button extends Widget {
    protected final IPressable onPress;

    public Button(int x, int y, int width, int height, ITextComponent title, IPressable onPress) {
        super(x, y, width, height, title);
        this.onPress = onPress;
    }

    @Override
    public void func_230982_a_(double mouseX, double mouseY) {
        func_230930_b_();
    }

    public void func_230930_b_() {
        onPress.onPress(this);
    }

    public interface IPressable {
        void onPress(Button button);
    }
}
