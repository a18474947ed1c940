// Stand-in for the game: BlockStructure.
package net.minecraft.block;

public class BlockStructure extends net.minecraft.block.BlockContainer {
}
