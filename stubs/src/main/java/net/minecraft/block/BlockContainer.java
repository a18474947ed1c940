// Stand-in for the game: BlockContainer.
package net.minecraft.block;

public abstract class BlockContainer extends net.minecraft.block.Block implements net.minecraft.block.ITileEntityProvider {
}
