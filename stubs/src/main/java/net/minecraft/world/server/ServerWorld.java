// Stand-in for the game: ServerWorld.
package net.minecraft.world.server;

public class ServerWorld extends net.minecraft.world.WorldServer implements net.minecraft.world.ISeedReader {
}
