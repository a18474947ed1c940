// Stand-in for the game: ChatLine.
package net.minecraft.client.gui;

public class ChatLine {
}
