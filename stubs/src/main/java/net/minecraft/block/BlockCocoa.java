// Stand-in for the game: BlockCocoa.
package net.minecraft.block;

public class BlockCocoa extends net.minecraft.block.HorizontalBlock implements net.minecraft.block.IGrowable {
}
