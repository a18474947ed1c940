// Stand-in for the game: BlockStaticLiquid.
package net.minecraft.block;

public class BlockStaticLiquid extends net.minecraft.block.BlockLiquid {
}
