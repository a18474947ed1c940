// Stand-in for the game: BlockSand.
package net.minecraft.block;

public class BlockSand extends net.minecraft.block.Block {
}
