// Stand-in for the game: PlayerCapabilities.
package net.minecraft.entity.player;

public class PlayerCapabilities {
}
