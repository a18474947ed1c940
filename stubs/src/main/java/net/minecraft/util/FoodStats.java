// Stand-in for the game: FoodStats.
package net.minecraft.util;

public class FoodStats {
}
