// Stand-in for the game: BlockVine.
package net.minecraft.block;

public class BlockVine extends net.minecraft.block.Block implements net.minecraftforge.common.IShearable {
}
