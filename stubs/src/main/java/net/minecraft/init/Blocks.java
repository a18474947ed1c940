// Stand-in for the game: the vanilla blocks under their 1.12 class name (the same fields).
package net.minecraft.init;

public class Blocks extends net.minecraft.block.Blocks {
}
