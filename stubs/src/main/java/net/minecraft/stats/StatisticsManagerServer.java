// Stand-in for the game: a server player's statistics and their values.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.player.PlayerEntity;

public class StatisticsManagerServer {
    private final Map<Stat<?>, Integer> values = new HashMap<>();

    public int func_77444_a(Stat<?> stat) {
        return values.getOrDefault(stat, 0);
    }

    /**
     * Kept in memory only; the game also marks the statistic for saving and syncing.
     */
    public void func_150873_a(PlayerEntity player, Stat<?> stat, int value) {
        values.put(stat, value);
    }

    public void func_150871_b(PlayerEntity player, Stat<?> stat, int amount) {
        func_150873_a(player, stat, (int) Math.min((long) func_77444_a(stat) + amount, Integer.MAX_VALUE));
    }
}
