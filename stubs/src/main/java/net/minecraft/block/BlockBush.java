// Stand-in for the game: BlockBush.
package net.minecraft.block;

public class BlockBush extends net.minecraft.block.Block implements net.minecraftforge.common.IPlantable {
}
