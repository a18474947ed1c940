// Stand-in for the game: LootPool.
package net.minecraft.loot;

public class LootPool {
    public static class Builder {
    }
}
