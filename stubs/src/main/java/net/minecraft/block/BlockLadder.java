// Stand-in for the game: BlockLadder.
package net.minecraft.block;

public class BlockLadder extends net.minecraft.block.Block {
}
