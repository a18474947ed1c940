// Stand-in for the game: one slot of a container (1.16 name).
package net.minecraft.inventory.container;

import net.minecraft.inventory.IInventory;

public class Slot extends net.minecraft.inventory.Slot {
    public Slot(IInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }
}
