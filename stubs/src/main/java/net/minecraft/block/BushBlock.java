// Stand-in for the game: BushBlock.
package net.minecraft.block;

public class BushBlock extends net.minecraft.block.BlockBush {
}
