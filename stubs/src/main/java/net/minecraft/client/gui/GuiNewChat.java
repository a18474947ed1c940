// Stand-in for the game: GuiNewChat.
package net.minecraft.client.gui;

public class GuiNewChat extends net.minecraft.client.gui.AbstractGui {
}
