// Stand-in for the game: BlockGrassPath.
package net.minecraft.block;

public class BlockGrassPath extends net.minecraft.block.Block {
}
