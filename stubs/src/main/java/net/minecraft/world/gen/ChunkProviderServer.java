// Stand-in for the game: ChunkProviderServer.
package net.minecraft.world.gen;

public class ChunkProviderServer extends net.minecraft.world.chunk.AbstractChunkProvider {
}
