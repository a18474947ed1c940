// Stand-in for the game: MobSpawnerTileEntity.
package net.minecraft.tileentity;

public class MobSpawnerTileEntity extends net.minecraft.tileentity.TileEntityMobSpawner {
}
