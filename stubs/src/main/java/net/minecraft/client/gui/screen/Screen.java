// Stand-in for the game: Screen.
package net.minecraft.client.gui.screen;

public class Screen extends net.minecraft.client.gui.GuiScreen {
}
