// Stand-in for the game: BlockRotatedPillar.
package net.minecraft.block;

public class BlockRotatedPillar extends net.minecraft.block.Block {
}
