// Stand-in for the game: BlockChest.
package net.minecraft.block;

public class BlockChest extends net.minecraft.block.BlockContainer {
}
