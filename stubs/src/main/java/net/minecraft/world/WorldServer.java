// Stand-in for the game: WorldServer.
package net.minecraft.world;

public class WorldServer extends net.minecraft.world.World {
}
