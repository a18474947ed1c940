// Stand-in for the game: a family of statistics, one per value (item used, entity killed, custom).
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatType<T> {
    private final String name;
    private final Map<T, Stat<T>> stats = new HashMap<>();

    public StatType(String name) {
        this.name = name;
    }

    /** The statistic of the value (the same object on every call). */
    public Stat<T> func_199076_b(T value) {
        return func_199077_a(value, IStatFormatter.field_223218_b_);
    }

    public Stat<T> func_199077_a(T value, IStatFormatter formatter) {
        return stats.computeIfAbsent(value, v -> new Stat<>(this, v, formatter));
    }

    @Override
    public String toString() {
        return name;
    }
}
