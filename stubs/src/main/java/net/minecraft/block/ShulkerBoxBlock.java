// Stand-in for the game: ShulkerBoxBlock.
package net.minecraft.block;

public class ShulkerBoxBlock extends net.minecraft.block.BlockShulkerBox {
}
