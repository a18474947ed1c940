// Stand-in for the game: SpawnerBlock.
package net.minecraft.block;

public class SpawnerBlock extends net.minecraft.block.BlockMobSpawner {
}
