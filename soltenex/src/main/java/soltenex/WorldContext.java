package soltenex;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.server.ServerTickList;
import net.minecraft.world.storage.WorldInfo;

/**
 * A world over an area of another world: blocks are read and written through a chunk cache of
 * that area, everything else is asked of the world it views.
 */
public class WorldContext extends ServerWorld
{
	/** World info shared by every world built without its constructor. */
	public static final WorldInfo worldInfo = new WorldInfo(0L);
	/**
	 * Block tick list shared by every world built without its constructor; its own world is never
	 * ticked, so what is scheduled on it never runs.
	 */
	public static final ServerTickList<Block> tickList = new ServerTickList<>(new ServerWorld());

	/** The world this context views. */
	public World world;
	/**
	 * Every block read and write of this context goes through this cache.
	 */
	public ChunkCache chunkCache;

	public WorldType worldType;
	public BlockPos.Mutable pos;
	public boolean setupDone;

	/** What a mob's context acts from, and the block its last action aimed at. */
	public Object sourceAnchor;
	public BlockRayTraceResult hitResult;
	public MobEntity mob;

	/**
	 * Views the chunks between the given block coordinates, widened by expand blocks on each side.
	 */
	public WorldContext(World world, int fromX, int fromY, int fromZ, int toX, int toY, int toZ, int expand, boolean parallel)
	{
		this(world, new ChunkCache(world, fromX, fromY, fromZ, toX, toY, toZ, expand, parallel));
	}

	/** Views the chunk holding pos. */
	public WorldContext(World world, BlockPos pos)
	{
		this(world, new ChunkCache(world, pos));
	}

	/** Views the chunk holding pos. */
	public WorldContext(World world, BlockPos pos, boolean parallel)
	{
		this(world, new ChunkCache(world, pos, parallel));
	}

	/** Views the area around pos, widened by expand blocks. */
	public WorldContext(World world, BlockPos pos, int expand)
	{
		this(world, new ChunkCache(world, pos, expand));
	}

	/** Views the area around pos, widened by expand blocks. */
	public WorldContext(World world, BlockPos pos, int expand, boolean parallel)
	{
		this(world, new ChunkCache(world, pos, expand, parallel));
	}

	/**
	 * Every constructor ends here; worldType, pos, setupDone, sourceAnchor, hitResult and mob keep
	 * their default values.
	 */
	private WorldContext(World world, ChunkCache chunkCache)
	{
		this.world = world;
		this.chunkCache = chunkCache;
	}

	/**
	 * Block reads and writes through the world's own methods go to the cache, not to the viewed
	 * world.
	 */
	@Override
	public BlockState func_180495_p(BlockPos pos)
	{
		return this.chunkCache.func_180495_p(pos);
	}

	@Override
	public boolean func_180501_a(BlockPos pos, BlockState state, int flags)
	{
		return this.chunkCache.setBlockState(pos, state, flags);
	}

	public BlockState getBlockState(BlockPos pos)
	{
		return this.chunkCache.func_180495_p(pos);
	}

	public boolean setBlockState(BlockPos pos, IBlockState state, int flags)
	{
		// The cast throws ClassCastException for a state that is not a BlockState.
		return this.chunkCache.setBlockState(pos, (BlockState) state, flags);
	}

	/** With runHook set, the block's neighbour updates run after the write. */
	public boolean setBlockState(BlockPos pos, IBlockState state, int flags, boolean runHook)
	{
		return this.chunkCache.setBlockState(pos, (BlockState) state, flags, runHook);
	}

	/** A recursion limit of 1 writes straight into the chunk. */
	public boolean setBlockState(BlockPos pos, IBlockState state, int flags, int recursionLimit)
	{
		return this.chunkCache.setBlockState(pos, (BlockState) state, flags, recursionLimit);
	}

	/** Writes the state into the chunk without any neighbour or client update. */
	public boolean setBlockStateQuiet(BlockPos pos, IBlockState state, int flags, int recursionLimit)
	{
		// The earlier direct-write setting is restored in finally, so it holds again even when the
		// write throws.
		boolean direct = this.chunkCache.useDirectWrite;
		this.chunkCache.useDirectWrite = true;
		try
		{
			return this.chunkCache.setBlockState(pos, (BlockState) state, flags, recursionLimit);
		}
		finally
		{
			this.chunkCache.useDirectWrite = direct;
		}
	}

	/**
	 * Passes the flags through unchanged.
	 */
	public boolean placeBlock(BlockPos pos, IBlockState state, int flags)
	{
		return this.setBlockState(pos, state, flags);
	}

	/** Places the default state of the block with the given numeric id; a negative id places nothing. */
	public boolean placeBlock(byte id, BlockPos pos)
	{
		// A byte above 127 is negative, so only ids 0 to 127 can be placed this way.
		if (id < 0)
			return false;
		return this.setBlockState(pos, Block.func_149729_e(id).func_176223_P(), 2);
	}

	/** The full chunk at chunk coordinates, or null when it is missing or not yet complete. */
	public Chunk getChunk(int chunkX, int chunkZ)
	{
		return toChunk(this.chunkCache.getCachedChunk(chunkX, chunkZ));
	}

	/**
	 * Looks up by block position, the same as getChunkAt(BlockPos), not by chunk coordinates.
	 */
	public Chunk getChunk(BlockPos pos)
	{
		return toChunk(this.chunkCache.getChunk(pos));
	}

	/** The full chunk holding the block coordinates x and z. */
	public Chunk getChunkAt(int x, int z)
	{
		return toChunk(this.chunkCache.getChunk(x, z));
	}

	public Chunk getChunkAt(BlockPos pos)
	{
		return toChunk(this.chunkCache.getChunk(pos));
	}

	private static Chunk toChunk(IChunk chunk)
	{
		// A missing entry and any IChunk that is not a full Chunk both come back as null.
		return chunk instanceof Chunk ? (Chunk) chunk : null;
	}

	@Override
	public Biome func_180494_b(BlockPos pos)
	{
		return this.chunkCache.getBiome(pos);
	}

	public boolean canSeeSky(BlockPos pos)
	{
		return this.chunkCache.canSeeSky(pos);
	}

	/** Views the area the chunk cache holds. */
	public WorldContext(ChunkCache chunkCache)
	{
		// The viewed world is the one the cache was built over.
		this(chunkCache.world, chunkCache);
	}
}
