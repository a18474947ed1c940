// Stand-in for the game: a chunk section (1.12 name).
package net.minecraft.world.chunk.storage;

import net.minecraft.block.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.world.chunk.ChunkSection;

/**
 * storeSkylight is ignored, unlike the game, which then keeps a sky light array.
 */
public class ExtendedBlockStorage extends ChunkSection {
    public ExtendedBlockStorage(int yBase, boolean storeSkylight) {
        super(yBase);
    }

    public void func_177484_a(int x, int y, int z, IBlockState state) {
        func_222629_a(x, y, z, (BlockState) state);
    }
}
