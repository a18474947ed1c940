// Stand-in for the game: FenceBlock.
package net.minecraft.block;

public class FenceBlock extends net.minecraft.block.BlockFence {
}
