// Stand-in for the game: LootContext.
package net.minecraft.loot;

public class LootContext {
    public static class Builder {
    }
}
