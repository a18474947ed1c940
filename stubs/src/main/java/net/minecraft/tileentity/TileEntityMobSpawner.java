// Stand-in for the game: TileEntityMobSpawner.
package net.minecraft.tileentity;

public class TileEntityMobSpawner extends net.minecraft.tileentity.TileEntity {
}
