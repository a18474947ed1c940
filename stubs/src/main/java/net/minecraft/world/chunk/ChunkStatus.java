// Stand-in for the game: ChunkStatus.
package net.minecraft.world.chunk;

public class ChunkStatus {
}
