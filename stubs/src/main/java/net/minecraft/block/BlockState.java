// Stand-in for the game: BlockState.
package net.minecraft.block;

public class BlockState extends net.minecraft.block.AbstractBlock.AbstractBlockState implements net.minecraft.block.state.IBlockState {
}
