// Stand-in for the game: BlockGravel.
package net.minecraft.block;

public class BlockGravel extends net.minecraft.block.Block {
}
