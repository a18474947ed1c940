// Stand-in for the game: BlockTrapDoor.
package net.minecraft.block;

public class BlockTrapDoor extends net.minecraft.block.Block {
}
