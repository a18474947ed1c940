// Stand-in for the game: the view of a server world features get while one chunk generates (reads go to the world).
package net.minecraft.world.gen;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.server.ServerWorld;

public class WorldGenRegion implements net.minecraft.world.ISeedReader {
    private final ServerWorld world;
    private final IChunk chunk;
    private final int mainChunkX;
    private final int mainChunkZ;

    /** The region around the chunk (chunkX, chunkZ) being generated. */
    public WorldGenRegion(ServerWorld world, IChunk chunk, int chunkX, int chunkZ) {
        this.world = world;
        this.chunk = chunk;
        this.mainChunkX = chunkX;
        this.mainChunkZ = chunkZ;
    }

    public ServerWorld func_201672_e() {
        return world;
    }

    public int func_201679_a() {
        return mainChunkX;
    }

    public int func_201680_b() {
        return mainChunkZ;
    }

    /** The chunk being generated when asked for it, else the world's chunk. */
    public IChunk func_212866_a_(int chunkX, int chunkZ) {
        // Other chunks come from the world; the game's region throws outside its bounds.
        return chunkX == mainChunkX && chunkZ == mainChunkZ ? chunk : world.func_212866_a_(chunkX, chunkZ);
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        return world.func_180495_p(pos);
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return world.func_175625_s(pos);
    }

    @Override
    public FluidState func_204610_c(BlockPos pos) {
        return world.func_204610_c(pos);
    }
}
