// Stand-in for the game: AbstractGui.
package net.minecraft.client.gui;

public class AbstractGui {
}
