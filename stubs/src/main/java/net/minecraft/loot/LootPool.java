// Stand-in for the game: a named set of weighted entries, rolled a number of times.
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.item.ItemStack;

public class LootPool {
    private final String name;
    private final List<LootEntry> entries;
    private final IRandomRange rolls;

    private LootPool(String name, List<LootEntry> entries, IRandomRange rolls) {
        this.name = name;
        this.entries = entries;
        this.rolls = rolls;
    }

    public static Builder func_216096_a() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    /** Each roll picks one entry by effective weight and yields its stacks. */
    public void generate(Consumer<ItemStack> out, LootContext context) {
        Random rand = context.func_216032_b();
        int count = rolls.func_186511_a(rand);
        for (int i = 0; i < count; i++) {
            int total = 0;
            // Luck adds no bonus rolls here; the game adds bonus rolls times luck, rounded down.
            for (LootEntry e : entries) {
                total += e.getEffectiveWeight(context.func_186491_f());
            }
            if (total <= 0) {
                return;
            }
            int pick = rand.nextInt(total);
            for (LootEntry e : entries) {
                pick -= e.getEffectiveWeight(context.func_186491_f());
                if (pick < 0) {
                    e.generate(out, context);
                    break;
                }
            }
        }
    }

    public static class Builder {
        private final List<LootEntry> entries = new ArrayList<>();
        private IRandomRange rolls = rand -> 1;
        private String name;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder func_216045_a(LootEntry.Builder<?> entry) {
            entries.add(entry.func_216081_b());
            return this;
        }

        public LootPool func_216044_b() {
            return new LootPool(name, new ArrayList<>(entries), rolls);
        }
    }
}
