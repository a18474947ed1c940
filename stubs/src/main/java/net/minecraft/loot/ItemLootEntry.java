// Stand-in for the game: ItemLootEntry.
package net.minecraft.loot;

public class ItemLootEntry {
}
