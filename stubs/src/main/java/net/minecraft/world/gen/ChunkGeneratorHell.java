// Stand-in for the game: ChunkGeneratorHell.
package net.minecraft.world.gen;

public class ChunkGeneratorHell extends net.minecraft.world.gen.ChunkGenerator {
}
