// Stand-in for the game: BlockFarmland.
package net.minecraft.block;

public class BlockFarmland extends net.minecraft.block.Block {
}
