// Stand-in for the game: IBlockAccess.
package net.minecraft.world;

public interface IBlockAccess {
}
