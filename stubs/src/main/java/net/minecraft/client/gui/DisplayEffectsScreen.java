// Stand-in for the game: a container screen that also shows the player's active effects.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

/**
 * No effects are drawn here, unlike the game's screen.
 */
public abstract class DisplayEffectsScreen<T extends Container> extends ContainerScreen<T> {
    public DisplayEffectsScreen(T container, PlayerInventory inventory, ITextComponent title) {
        super(container, inventory, title);
    }
}
