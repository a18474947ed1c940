// Stand-in for the game: IChunk.
package net.minecraft.world.chunk;

public interface IChunk {
}
