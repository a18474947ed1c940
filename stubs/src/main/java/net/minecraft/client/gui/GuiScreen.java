// Stand-in for the game: the 1.12 screen base; Screen is the 1.16 screen built on it.
package net.minecraft.client.gui;

public class GuiScreen extends AbstractGui {
}
