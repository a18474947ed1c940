// Stand-in for the game: CropsBlock.
package net.minecraft.block;

public class CropsBlock extends net.minecraft.block.BlockCrops {
}
