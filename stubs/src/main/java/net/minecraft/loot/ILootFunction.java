// Stand-in for the game: a change a loot entry makes to the stack it produces.
package net.minecraft.loot;

import net.minecraft.item.ItemStack;

public interface ILootFunction {
    ItemStack apply(ItemStack stack, LootContext context);

    interface IBuilder {
        ILootFunction func_216052_b();
    }
}
