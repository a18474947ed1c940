// Stand-in for the game: IBlockState.
package net.minecraft.block.state;

public interface IBlockState {
}
