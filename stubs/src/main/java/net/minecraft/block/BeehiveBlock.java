// Stand-in for the game: BeehiveBlock.
package net.minecraft.block;

public class BeehiveBlock extends net.minecraft.block.BlockContainer {
}
