// Stand-in for the game: BlockCactus.
package net.minecraft.block;

public class BlockCactus extends net.minecraft.block.Block implements net.minecraftforge.common.IPlantable {
}
