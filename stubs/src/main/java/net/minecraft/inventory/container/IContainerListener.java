// Stand-in for the game: something told about changes in a container (a player's screen).
package net.minecraft.inventory.container;

import net.minecraft.item.ItemStack;

public interface IContainerListener {
    void func_71111_a(Container container, int slot, ItemStack stack);

    void func_71112_a(Container container, int property, int value);
}
