// Stand-in for the game: Stat.
package net.minecraft.stats;

public class Stat<T> {
}
