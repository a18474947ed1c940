// Stand-in for the game: DisplayEffectsScreen.
package net.minecraft.client.gui;

public abstract class DisplayEffectsScreen<T extends net.minecraft.inventory.container.Container> extends net.minecraft.client.gui.screen.Screen {
}
