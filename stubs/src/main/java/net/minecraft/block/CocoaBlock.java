// Stand-in for the game: CocoaBlock.
package net.minecraft.block;

public class CocoaBlock extends net.minecraft.block.BlockCocoa {
}
