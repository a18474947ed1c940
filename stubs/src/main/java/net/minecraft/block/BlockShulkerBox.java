// Stand-in for the game: a shulker box (1.12 name); it keeps its items as a chest does.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.IBlockReader;

public class BlockShulkerBox extends BlockContainer {
    public BlockShulkerBox(Properties properties) {
        super(properties);
    }

    @Override
    public TileEntity func_196283_a_(IBlockReader world) {
        // This gives a chest tile entity; the game gives a shulker box its own tile entity.
        return new TileEntityChest();
    }
}
