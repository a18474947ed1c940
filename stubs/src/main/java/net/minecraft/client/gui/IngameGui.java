// Stand-in for the game: the in-game overlay; only its chat is kept.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

public class IngameGui extends AbstractGui {
    private final GuiNewChat field_73840_e;

    public IngameGui(Minecraft minecraft) {
        this.field_73840_e = new GuiNewChat(minecraft);
    }

    public GuiNewChat func_146158_b() {
        return field_73840_e;
    }

    /** Every chat type lands in the chat. */
    public void func_191742_a(ChatType type, ITextComponent message) {
        // Action-bar messages also land in the chat here; the game shows them above the hotbar.
        field_73840_e.func_146227_a(message);
    }
}
