// Stand-in for the game: ISidedInventory.
package net.minecraft.inventory;

public interface ISidedInventory extends net.minecraft.inventory.IInventory {
}
