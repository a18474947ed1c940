// Stand-in for the game: BlockStateContainer.
package net.minecraft.block.state;

public class BlockStateContainer extends net.minecraft.state.StateContainer<net.minecraft.block.Block, net.minecraft.block.BlockState> {
}
