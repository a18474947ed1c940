// Stand-in for the game: BlockStem.
package net.minecraft.block;

public class BlockStem extends net.minecraft.block.BushBlock implements net.minecraft.block.IGrowable {
}
