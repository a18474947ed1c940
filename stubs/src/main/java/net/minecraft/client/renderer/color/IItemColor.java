// Stand-in for the game: gives an item stack's tint colour per tint index. getColor is the 1.16 name,
// func_186726_a the 1.12 one; each bridges to the other, so a handler overrides either.
package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

public interface IItemColor {
    default int getColor(ItemStack stack, int tintIndex) {
        return func_186726_a(stack, tintIndex);
    }

    /** -1 means no tint. */
    default int func_186726_a(ItemStack stack, int tintIndex) {
        return -1;
    }
}
