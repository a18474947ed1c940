// Stand-in for the game: ServerPlayNetHandler.
package net.minecraft.network.play;

public class ServerPlayNetHandler {
}
