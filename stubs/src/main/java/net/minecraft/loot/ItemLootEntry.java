// Stand-in for the game: a loot entry that yields one stack of an item.
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

public class ItemLootEntry extends LootEntry {
    private final Item item;

    private ItemLootEntry(Item item, int weight, int quality, List<ILootFunction> functions) {
        super(weight, quality, functions);
        this.item = item;
    }

    public static LootEntry.Builder<?> func_216168_a(IItemProvider item) {
        return new Builder(item.func_199767_j());
    }

    @Override
    protected ItemStack createStack(LootContext context) {
        return new ItemStack(item);
    }

    private static class Builder extends LootEntry.Builder<Builder> {
        private final Item item;

        Builder(Item item) {
            this.item = item;
        }

        @Override
        public LootEntry func_216081_b() {
            return new ItemLootEntry(item, weight, quality, new ArrayList<>(functions));
        }
    }
}
