// Stand-in for the game: GrassBlock.
package net.minecraft.block;

public class GrassBlock extends net.minecraft.block.BlockGrass {
}
