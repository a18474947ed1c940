// Stand-in for the game: BlockFence.
package net.minecraft.block;

public class BlockFence extends net.minecraft.block.Block {
}
