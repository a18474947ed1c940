// Stand-in for the game: a mob spawner block (1.16 name).
package net.minecraft.block;

public class SpawnerBlock extends BlockMobSpawner {
    public SpawnerBlock(Properties properties) {
        super(properties);
    }
}
