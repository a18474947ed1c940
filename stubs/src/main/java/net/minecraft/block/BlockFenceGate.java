// Stand-in for the game: BlockFenceGate.
package net.minecraft.block;

public class BlockFenceGate extends net.minecraft.block.HorizontalBlock {
}
