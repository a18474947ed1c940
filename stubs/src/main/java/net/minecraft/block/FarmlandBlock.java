// Stand-in for the game: FarmlandBlock.
package net.minecraft.block;

public class FarmlandBlock extends net.minecraft.block.BlockFarmland {
}
