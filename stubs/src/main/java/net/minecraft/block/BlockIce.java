// Stand-in for the game: BlockIce.
package net.minecraft.block;

public class BlockIce extends net.minecraft.block.Block {
}
