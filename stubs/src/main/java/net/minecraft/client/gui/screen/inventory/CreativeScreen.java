// Stand-in for the game: CreativeScreen.
package net.minecraft.client.gui.screen.inventory;

public class CreativeScreen extends net.minecraft.client.gui.DisplayEffectsScreen<net.minecraft.inventory.container.Container> {
}
