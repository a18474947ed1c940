// Stand-in for the game: BlockFire.
package net.minecraft.block;

public class BlockFire extends net.minecraft.block.Block {
}
