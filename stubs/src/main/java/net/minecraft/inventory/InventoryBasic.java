// Stand-in for the game: InventoryBasic.
package net.minecraft.inventory;

public class InventoryBasic implements net.minecraft.inventory.IInventory {
}
