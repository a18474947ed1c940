// Stand-in for the game: ChunkSection.
package net.minecraft.world.chunk;

public class ChunkSection {
}
