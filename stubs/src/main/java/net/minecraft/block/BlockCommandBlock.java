// Stand-in for the game: BlockCommandBlock.
package net.minecraft.block;

public class BlockCommandBlock extends net.minecraft.block.BlockContainer {
}
