// Stand-in for the game: the items a player has to wait for before using them again.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;

public class CooldownTracker {
    private final Map<Item, int[]> cooldowns = new HashMap<>(); // item -> {start tick, end tick}
    private int ticks;

    public boolean func_185141_a(Item item) {
        return func_185143_a(item, 0.0F) > 0.0F;
    }

    /** The part of the cooldown still to wait, from 1 (just started) to 0 (over). */
    public float func_185143_a(Item item, float partialTicks) {
        int[] cooldown = cooldowns.get(item);
        if (cooldown == null) {
            return 0.0F;
        }
        float total = cooldown[1] - cooldown[0];
        float left = cooldown[1] - (ticks + partialTicks);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    public void func_185144_a() {
        ticks++;
        cooldowns.values().removeIf(c -> c[1] <= ticks);
    }

    public void func_185145_a(Item item, int duration) {
        cooldowns.put(item, new int[] {ticks, ticks + duration});
    }

    public void func_185142_b(Item item) {
        cooldowns.remove(item);
    }
}
