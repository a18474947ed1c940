// Stand-in for the game: a uniform range of values between a minimum and a maximum.
package net.minecraft.loot;

import java.util.Random;

public class RandomValueRange implements IRandomRange {
    private final float min;
    private final float max;

    public RandomValueRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    /** A whole number from round(min) to round(max), inclusive. */
    @Override
    public int func_186511_a(Random rand) {
        int lo = Math.round(min);
        int hi = Math.round(max);
        return hi <= lo ? lo : lo + rand.nextInt(hi - lo + 1);
    }
}
