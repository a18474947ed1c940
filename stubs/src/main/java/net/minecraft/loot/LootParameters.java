// Stand-in for the game: LootParameters.
package net.minecraft.loot;

public class LootParameters {
}
