// Stand-in for the game: RandomValueRange.
package net.minecraft.loot;

public class RandomValueRange {
}
