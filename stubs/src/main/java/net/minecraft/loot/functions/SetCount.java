// Stand-in for the game: the loot function that sets a stack's count from a range.
package net.minecraft.loot.functions;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.ILootFunction;
import net.minecraft.loot.IRandomRange;
import net.minecraft.loot.LootContext;

public class SetCount implements ILootFunction {
    private final IRandomRange count;

    private SetCount(IRandomRange count) {
        this.count = count;
    }

    public static ILootFunction.IBuilder func_215932_a(IRandomRange count) {
        return () -> new SetCount(count);
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        stack.func_190920_e(count.func_186511_a(context.func_216032_b()));
        return stack;
    }
}
