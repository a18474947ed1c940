// Stand-in for the game: a chunk column, finished (Chunk) or being generated (ChunkPrimer).
// Positions given to it are world positions; only their low four x/z bits are used.
package net.minecraft.world.chunk;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.IBlockReader;

public interface IChunk extends IBlockReader {
    /** Sets the state and returns the previous one, or null when nothing changed. */
    BlockState func_177436_a(BlockPos pos, BlockState state, boolean isMoving);

    ChunkSection[] func_76587_i();

    ChunkPos func_76632_l();

    void func_177426_a(BlockPos pos, TileEntity tile);
}
