// Stand-in for the game: WorldBorder.
package net.minecraft.world.border;

public class WorldBorder {
}
