// Stand-in for the game: IChunkProvider.
package net.minecraft.world.chunk;

public interface IChunkProvider {
}
