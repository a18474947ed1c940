// Stand-in for the game: PlayerInteractionManager.
package net.minecraft.server.management;

public class PlayerInteractionManager {
}
