// Stand-in for the game: BlockCrops.
package net.minecraft.block;

public class BlockCrops extends net.minecraft.block.BushBlock implements net.minecraft.block.IGrowable {
}
