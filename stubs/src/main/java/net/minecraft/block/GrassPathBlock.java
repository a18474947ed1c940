// Stand-in for the game: GrassPathBlock.
package net.minecraft.block;

public class GrassPathBlock extends net.minecraft.block.BlockGrassPath {
}
