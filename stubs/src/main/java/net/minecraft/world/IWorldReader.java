// Stand-in for the game: IWorldReader.
package net.minecraft.world;

public interface IWorldReader extends net.minecraft.world.IBlockReader {
}
