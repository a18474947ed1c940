// Stand-in for the game: one weighted choice of a loot pool, with the functions applied to what it yields.
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.item.ItemStack;

public abstract class LootEntry {
    private final int weight;
    private final int quality;
    private final List<ILootFunction> functions;

    protected LootEntry(int weight, int quality, List<ILootFunction> functions) {
        this.weight = weight;
        this.quality = quality;
        this.functions = functions;
    }

    /** weight + quality * luck, never below 0. */
    public int getEffectiveWeight(float luck) {
        return Math.max((int) Math.floor(weight + quality * luck), 0);
    }

    /** Hands each stack this entry yields, after its functions, to the consumer. */
    public void generate(Consumer<ItemStack> out, LootContext context) {
        ItemStack stack = createStack(context);
        for (ILootFunction f : functions) {
            stack = f.apply(stack, context);
        }
        out.accept(stack);
    }

    protected abstract ItemStack createStack(LootContext context);

    public abstract static class Builder<T extends Builder<T>> {
        protected int weight = 1;
        protected int quality;
        protected final List<ILootFunction> functions = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public T func_216086_a(int weight) {
            this.weight = weight;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T func_216085_b(int quality) {
            this.quality = quality;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T func_212841_b_(ILootFunction.IBuilder function) {
            functions.add(function.func_216052_b());
            return (T) this;
        }

        public abstract LootEntry func_216081_b();
    }
}
