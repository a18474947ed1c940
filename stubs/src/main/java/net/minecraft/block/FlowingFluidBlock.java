// Stand-in for the game: FlowingFluidBlock.
package net.minecraft.block;

public class FlowingFluidBlock extends net.minecraft.block.BlockLiquid {
}
