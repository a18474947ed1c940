// Stand-in for the game: the tile entity of a mob spawner (1.16 name).
package net.minecraft.tileentity;

public class MobSpawnerTileEntity extends TileEntityMobSpawner {
}
