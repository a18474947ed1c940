// Stand-in for the game: Stats.
package net.minecraft.stats;

public class Stats {
}
