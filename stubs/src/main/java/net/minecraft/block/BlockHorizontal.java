// Stand-in for the game: BlockHorizontal.
package net.minecraft.block;

public abstract class BlockHorizontal extends net.minecraft.block.Block {
}
