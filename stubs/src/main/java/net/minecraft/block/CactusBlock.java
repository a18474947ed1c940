// Stand-in for the game: CactusBlock.
package net.minecraft.block;

public class CactusBlock extends net.minecraft.block.BlockCactus {
}
