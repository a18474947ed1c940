// Stand-in for the game: IBlockReader.
package net.minecraft.world;

public interface IBlockReader extends net.minecraft.world.IBlockAccess {
}
