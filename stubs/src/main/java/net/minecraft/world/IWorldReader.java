// Stand-in for the game: read access to a world (blocks, light, biomes).
package net.minecraft.world;

public interface IWorldReader extends IBlockReader {
}
