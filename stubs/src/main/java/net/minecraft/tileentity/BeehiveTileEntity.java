// Stand-in for the game: BeehiveTileEntity.
package net.minecraft.tileentity;

public class BeehiveTileEntity extends net.minecraft.tileentity.TileEntity {
}
