// Stand-in for the game: one statistic a player counts, such as "used this item".
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    /** The formatter only shows the number in the game's statistics screen. */
    public Stat(StatType<T> type, T value, IStatFormatter formatter) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() {
        return type + ":" + value;
    }
}
