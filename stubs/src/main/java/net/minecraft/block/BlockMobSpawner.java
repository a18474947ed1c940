// Stand-in for the game: a mob spawner block (1.12 name).
package net.minecraft.block;

import net.minecraft.tileentity.MobSpawnerTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class BlockMobSpawner extends BlockContainer {
    public BlockMobSpawner(Properties properties) {
        super(properties);
    }

    @Override
    public TileEntity func_196283_a_(IBlockReader world) {
        return new MobSpawnerTileEntity();
    }
}
