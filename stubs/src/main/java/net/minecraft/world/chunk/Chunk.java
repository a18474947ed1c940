// Stand-in for the game: Chunk.
package net.minecraft.world.chunk;

public class Chunk implements net.minecraft.world.chunk.IChunk {
    public enum CreateEntityType {
    }
}
