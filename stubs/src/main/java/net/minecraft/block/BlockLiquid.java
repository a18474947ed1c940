// Stand-in for the game: BlockLiquid.
package net.minecraft.block;

public abstract class BlockLiquid extends net.minecraft.block.Block {
}
