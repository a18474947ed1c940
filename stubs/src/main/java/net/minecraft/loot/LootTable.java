// Stand-in for the game: LootTable.
package net.minecraft.loot;

public class LootTable {
}
