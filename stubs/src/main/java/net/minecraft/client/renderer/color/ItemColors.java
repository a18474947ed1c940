// Stand-in for the game: the item colour handlers by item.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

public class ItemColors {
    private final Map<Item, IItemColor> handlers = new HashMap<>();

    public void func_186730_a(IItemColor handler, Item... items) {
        for (Item item : items) handlers.put(item, handler);
    }

    public void func_199877_a(IItemColor handler, IItemProvider... items) {
        for (IItemProvider item : items) handlers.put(item.func_199767_j(), handler);
    }

    /** The tint of the stack for the tint index; -1 (no tint) without a handler. */
    public int func_186728_a(ItemStack stack, int tintIndex) {
        IItemColor handler = handlers.get(stack.func_77973_b());
        return handler == null ? -1 : handler.getColor(stack, tintIndex);
    }
}
