// Stand-in for the game: ChunkPrimer.
package net.minecraft.world.chunk;

public class ChunkPrimer implements net.minecraft.world.chunk.IChunk {
}
