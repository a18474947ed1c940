// Stand-in for the game: LadderBlock.
package net.minecraft.block;

public class LadderBlock extends net.minecraft.block.BlockLadder {
}
