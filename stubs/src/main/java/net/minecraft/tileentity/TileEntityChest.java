// Stand-in for the game: TileEntityChest.
package net.minecraft.tileentity;

public class TileEntityChest extends net.minecraft.tileentity.TileEntity implements net.minecraft.inventory.IInventory {
}
