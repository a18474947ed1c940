// Stand-in for the game: BlockShulkerBox.
package net.minecraft.block;

public class BlockShulkerBox extends net.minecraft.block.BlockContainer {
}
