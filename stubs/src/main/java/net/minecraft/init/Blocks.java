// Stand-in for the game: Blocks.
package net.minecraft.init;

public class Blocks extends net.minecraft.block.Blocks {
}
