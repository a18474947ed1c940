// Stand-in for the game: IInventory.
package net.minecraft.inventory;

public interface IInventory {
}
