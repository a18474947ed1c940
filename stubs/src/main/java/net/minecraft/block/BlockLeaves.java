// Stand-in for the game: BlockLeaves.
package net.minecraft.block;

public class BlockLeaves extends net.minecraft.block.Block implements net.minecraftforge.common.IShearable {
}
