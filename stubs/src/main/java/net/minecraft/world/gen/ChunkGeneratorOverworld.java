// Stand-in for the game: ChunkGeneratorOverworld.
package net.minecraft.world.gen;

public class ChunkGeneratorOverworld extends net.minecraft.world.gen.ChunkGenerator {
}
