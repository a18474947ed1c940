// Stand-in for the game: ITileEntityProvider.
package net.minecraft.block;

public interface ITileEntityProvider {
}
