// Stand-in for the game: MobSpawnInfo.
package net.minecraft.world.biome;

public class MobSpawnInfo {
    public static class Spawners {
    }
    public static class SpawnCosts {
    }
    public static class Builder {
    }
}
