// Stand-in for the game: IChunkGenerator.
package net.minecraft.world.gen;

public interface IChunkGenerator {
}
