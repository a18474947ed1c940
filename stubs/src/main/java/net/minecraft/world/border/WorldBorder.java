// Stand-in for the game: the border of a world; the stand-in's worlds have no border limit.
package net.minecraft.world.border;

public class WorldBorder {
}
