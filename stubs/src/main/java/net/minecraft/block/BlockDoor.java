// Stand-in for the game: BlockDoor.
package net.minecraft.block;

public class BlockDoor extends net.minecraft.block.Block {
}
