// Stand-in for the game: World.
package net.minecraft.world;

public abstract class World implements net.minecraft.world.IWorldReader {
}
