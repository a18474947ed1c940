// Stand-in for the game: a loot table: pools rolled together into a list of stacks.
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class LootTable {
    /** The empty table, returned for unknown names. */
    public static final LootTable field_186464_a = new LootTable();

    private final List<LootPool> pools = new ArrayList<>();
    private boolean frozen;

    /** Forge: adds a pool; refused once the table is loaded, or when a pool of that name is already there. */
    public void addPool(LootPool pool) {
        if (frozen) {
            throw new RuntimeException("Attempted to modify LootTable after being finalized!");
        }
        for (LootPool p : pools) {
            if (p == pool || (p.getName() != null && p.getName().equals(pool.getName()))) {
                throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + pool.getName());
            }
        }
        pools.add(pool);
    }

    /** Forge: the pool of that name, or null. */
    public LootPool getPool(String name) {
        for (LootPool p : pools) {
            if (name.equals(p.getName())) {
                return p;
            }
        }
        return null;
    }

    /** Forge: called once the table has been loaded and its load event posted. */
    public void freeze() {
        frozen = true;
    }

    /** Rolls every pool; empty stacks are left out. */
    public List<ItemStack> func_216113_a(LootContext context) {
        List<ItemStack> out = new ArrayList<>();
        for (LootPool p : pools) {
            // Oversized stacks pass whole here; the game splits them into stacks of at most their
            // maximum size.
            p.generate(stack -> {
                if (!stack.func_190926_b()) {
                    out.add(stack);
                }
            }, context);
        }
        return out;
    }
}
