// Stand-in for the game: VineBlock.
package net.minecraft.block;

public class VineBlock extends net.minecraft.block.BlockVine {
}
