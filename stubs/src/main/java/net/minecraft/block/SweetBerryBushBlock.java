// Stand-in for the game: SweetBerryBushBlock.
package net.minecraft.block;

public class SweetBerryBushBlock extends net.minecraft.block.BushBlock implements net.minecraft.block.IGrowable {
}
