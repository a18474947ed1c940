// Stand-in for the game: BlockChorusFlower.
package net.minecraft.block;

public class BlockChorusFlower extends net.minecraft.block.Block {
}
