// Stand-in for the game: BlockMobSpawner.
package net.minecraft.block;

public class BlockMobSpawner extends net.minecraft.block.BlockContainer {
}
