// Stand-in for the game: ChunkGeneratorEnd.
package net.minecraft.world.gen;

public class ChunkGeneratorEnd extends net.minecraft.world.gen.ChunkGenerator {
}
