// Stand-in for the game: RotatedPillarBlock.
package net.minecraft.block;

public class RotatedPillarBlock extends net.minecraft.block.BlockRotatedPillar {
}
