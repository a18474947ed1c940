// Stand-in for the game: LootTables.
package net.minecraft.loot;

public class LootTables {
}
