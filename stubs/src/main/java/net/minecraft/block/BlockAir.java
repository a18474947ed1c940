// Stand-in for the game: BlockAir.
package net.minecraft.block;

public class BlockAir extends net.minecraft.block.Block {
}
