// Stand-in for the game: ExtendedBlockStorage.
package net.minecraft.world.chunk.storage;

public class ExtendedBlockStorage extends net.minecraft.world.chunk.ChunkSection {
}
