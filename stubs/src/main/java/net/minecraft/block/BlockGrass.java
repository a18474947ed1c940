// Stand-in for the game: BlockGrass.
package net.minecraft.block;

public class BlockGrass extends net.minecraft.block.Block implements net.minecraft.block.IGrowable {
}
