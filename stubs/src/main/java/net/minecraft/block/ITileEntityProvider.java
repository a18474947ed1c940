// Stand-in for the game: a block that has a tile entity, made here.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public interface ITileEntityProvider {
    TileEntity func_196283_a_(IBlockReader world);

    /** 1.12: the same for a metadata value. */
    default TileEntity func_149915_a(World world, int meta) {
        // The meta value is ignored.
        return func_196283_a_(world);
    }
}
