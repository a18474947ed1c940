// Stand-in for the game: LeavesBlock.
package net.minecraft.block;

public class LeavesBlock extends net.minecraft.block.BlockLeaves {
}
