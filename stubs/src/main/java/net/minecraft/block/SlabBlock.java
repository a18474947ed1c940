// Stand-in for the game: SlabBlock.
package net.minecraft.block;

public class SlabBlock extends net.minecraft.block.BlockSlab {
}
