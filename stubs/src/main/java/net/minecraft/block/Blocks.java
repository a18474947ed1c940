// Stand-in for the game: Blocks.
package net.minecraft.block;

public class Blocks {
}
