// Stand-in for the game: HorizontalBlock.
package net.minecraft.block;

public abstract class HorizontalBlock extends net.minecraft.block.BlockHorizontal {
}
