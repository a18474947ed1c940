// Stand-in for the game: a range a loot roll or count is drawn from.
package net.minecraft.loot;

import java.util.Random;

public interface IRandomRange {
    int func_186511_a(Random rand);
}
