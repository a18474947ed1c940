// Stand-in for the game: a screen over a container, with its panel size and position.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

/**
 * No slots or items are drawn or clicked here, unlike the game's container screen.
 */
public abstract class ContainerScreen<T extends Container> extends Screen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int guiLeft;
    protected int guiTop;
    protected final T container;
    protected final PlayerInventory playerInventory;

    public ContainerScreen(T container, PlayerInventory inventory, ITextComponent title) {
        super(title);
        this.container = container;
        this.playerInventory = inventory;
    }

    /** Centres the panel on the screen. */
    @Override
    protected void init() {
        guiLeft = (field_230708_k_ - field_146999_f) / 2;
        guiTop = (field_230709_l_ - field_147000_g) / 2;
    }

    /** The tooltip of the stack under the mouse; the stand-in draws none. */
    protected void func_230459_a_(com.mojang.blaze3d.matrix.MatrixStack stack, int mouseX, int mouseY) {
    }

    public int getXSize() {
        return field_146999_f;
    }

    public int getYSize() {
        return field_147000_g;
    }
}
