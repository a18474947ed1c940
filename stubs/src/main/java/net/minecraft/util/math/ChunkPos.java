// Stand-in for the game: ChunkPos.
package net.minecraft.util.math;

public class ChunkPos {
}
