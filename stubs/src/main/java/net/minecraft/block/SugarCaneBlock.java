// Stand-in for the game: SugarCaneBlock.
package net.minecraft.block;

public class SugarCaneBlock extends net.minecraft.block.BlockReed {
}
