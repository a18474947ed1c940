// Stand-in for the game: AbstractChunkProvider.
package net.minecraft.world.chunk;

public abstract class AbstractChunkProvider implements net.minecraft.world.chunk.IChunkProvider {
}
