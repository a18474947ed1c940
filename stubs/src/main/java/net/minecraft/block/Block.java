// Stand-in for the game: Block.
package net.minecraft.block;

public class Block extends net.minecraft.block.AbstractBlock implements net.minecraft.util.IItemProvider {
}
