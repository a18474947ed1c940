// Stand-in for the game: NetherrackBlock.
package net.minecraft.block;

public class NetherrackBlock extends net.minecraft.block.Block {
}
