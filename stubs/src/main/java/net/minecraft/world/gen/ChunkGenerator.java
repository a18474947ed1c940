// Stand-in for the game: ChunkGenerator.
package net.minecraft.world.gen;

public abstract class ChunkGenerator implements net.minecraft.world.gen.IChunkGenerator {
}
