// Stand-in for the game: GuiScreen.
package net.minecraft.client.gui;

public class GuiScreen extends net.minecraft.client.gui.AbstractGui {
}
