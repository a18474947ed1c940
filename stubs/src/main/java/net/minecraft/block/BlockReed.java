// Stand-in for the game: BlockReed.
package net.minecraft.block;

public class BlockReed extends net.minecraft.block.Block implements net.minecraftforge.common.IPlantable {
}
