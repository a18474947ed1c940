// Stand-in for the game: FenceGateBlock.
package net.minecraft.block;

public class FenceGateBlock extends net.minecraft.block.BlockFenceGate {
}
