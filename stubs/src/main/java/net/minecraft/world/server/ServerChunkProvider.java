// Stand-in for the game: ServerChunkProvider.
package net.minecraft.world.server;

public class ServerChunkProvider extends net.minecraft.world.gen.ChunkProviderServer {
}
