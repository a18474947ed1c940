/*
 * Caches a rectangular grid of chunks from one World and answers block, fluid, tile-entity, biome,
 * light and redstone queries against it as an IBlockReader. The load overload with the full
 * coordinate list builds the grid: it turns a block-coordinate box plus an expand margin into
 * chunk indices, fetches each chunk through EntityHelper, and stores it in chunks[x - originX][z -
 * originZ]. When force is set, it generates chunks that could not be fetched. Block reads and
 * writes find the chunk by shifting block coordinates right by four, and check the override table
 * first when useBlockOverrides is on. The empty and kFull flags summarise the grid and are
 * recomputed by load and validateChunks.
 */
package soltenex;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.LightType;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeContainer;
import net.minecraft.world.biome.BiomeRegistry;
import net.minecraft.world.chunk.AbstractChunkProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.chunk.ChunkSection;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.server.ServerChunkProvider;

public class ChunkCache implements IBlockReader
{
    /** Reference to the World object. */
    public World world;

    /**
     * Set to zero in the static initializer and not otherwise changed by the code here.
     */
    public static int instanceCount;

    static {
        // Runs once when the class is first initialised, before any instance exists.
        ReflectionHelper.registerClass(ChunkCache.class);
        instanceCount = 0;
    }

    /**
     * When true, load generates any chunk that EntityHelper could not load instead of leaving its
     * slot null; refresh sets it and nothing here clears it.
     */
    public boolean force = false;
    /**
     * When true, setBlockState writes through BlockStateHelper and returns at once, skipping
     * neighbour hooks, server change marking and lighting checks.
     */
    public boolean useDirectWrite = false;
    public boolean dirty = false;

    /**
     * Chunk coordinates of the last grid slot on each axis, as computed by load; load compares
     * them with the new range to decide whether the existing array can be kept.
     */
    public int kTo_x = 1;
    public int kTo_z = 1;
    /**
     * Chunk coordinates held in chunks[0][0]; every grid lookup subtracts these from a chunk
     * coordinate to get the array index.
     */
    public int originX;
    public int originZ;

    /**
     * Indexed [chunkX - originX][chunkZ - originZ]; a null slot means that chunk could not be
     * loaded or was dropped as unusable.
     */
    public IChunk[][] chunks;

    public Biome[] biomes;
    public BiomeContainer biomeContainer;

    public int minChunkX;
    public int maxChunkX;
    public int minY;
    public int maxY;
    public int minChunkZ;
    public int maxChunkZ;

    /**
     * Inclusive Y limits used by isOutOfBounds; initHeights fills them from EntityHelper
     * regardless of the world passed in.
     */
    public int minHeight, maxHeight;

    public void initHeights(World world) {
        this.maxHeight = EntityHelper.getMaxBuildHeight();
        this.minHeight = EntityHelper.getZero();
    }

    public boolean isOutOfBounds(BlockPos pos) {
        return isOutOfBounds(pos.func_177956_o());
    }

    /**
     * Both limits are inclusive, so y equal to maxHeight or minHeight is in bounds.
     */
    public boolean isOutOfBounds(int y) {
        return y > maxHeight || y < minHeight;
    }

	/**
	 * When true, func_180495_p and setBlockState go through EntityTickManager.BlockOverrides for
	 * this world instead of the chunks.
	 */
	public boolean useBlockOverrides = false;

	public void setUseBlockOverrides(boolean state) {
		this.useBlockOverrides = state;
	}

    /**
     * empty is true when no grid slot holds a chunk; kFull is false as soon as any slot is missing
     * or unusable.
     */
    public boolean empty;
    public boolean kFull;

    /**
     * The new cache shares the same chunks array object, so slots filled or cleared through one
     * are seen by the other. force, useDirectWrite, useBlockOverrides and the biome fields are not
     * copied and keep their defaults.
     */
    public static ChunkCache copy(ChunkCache k) {
        if (k == null)
            return null;
        ChunkCache k2 = new ChunkCache();
        k2.kTo_x = k.kTo_x;
        k2.kTo_z = k.kTo_z;
        k2.originX = k.originX;
        k2.originZ = k.originZ;
        k2.chunks = k.chunks;
        k2.empty = k.empty;
        k2.kFull = k.kFull;
        k2.world = k.world;
        k2.minChunkX = k.minChunkX;
        k2.maxChunkX = k.maxChunkX;
        k2.minY = k.minY;
        k2.maxY = k.maxY;
        k2.minChunkZ = k.minChunkZ;
        k2.maxChunkZ = k.maxChunkZ;
        k2.maxHeight = k.maxHeight;
        k2.minHeight = k.minHeight;
        return k2;
    }

    /**
     * Walks only the requested chunk range minChunkX..maxChunkX and minChunkZ..maxChunkZ, and acts
     * only on chunks still held as ChunkPrimer. For each block whose func_185906_d() is positive,
     * it checks all six neighbours and calls func_201637_h at that position when any neighbour
     * fails func_200132_m.
     */
    public void removeHiddenBlocks() {
        if (this.empty)
            return;
        World world = this.world;
        EntityHelper.getZero();
        EntityHelper.getMaxBuildHeight();
        BlockPos.Mutable pos2 = new BlockPos.Mutable(0, 0, 0);
        for (int cx = this.minChunkX; cx <= this.maxChunkX; ++cx) {
            for (int cz = this.minChunkZ; cz <= this.maxChunkZ; ++cz) {
                // The requested range lies inside the expanded grid that load built, so this index
                // stays within the array.
                IChunk chunk = this.chunks[cx - this.originX][cz - this.originZ];
                if (chunk instanceof ChunkPrimer) {
                    ChunkPrimer chunkPrimer = (ChunkPrimer) chunk;
                    ChunkPos p = chunkPrimer.func_76632_l();
                    // Chunk coordinates shifted left by four give the block coordinate of the
                    // chunk's corner, for example chunk 3 starts at block 48.
                    int bx = p.field_77276_a << 4;
                    int bz = p.field_77275_b << 4;
                    ChunkSection[] chunksectionarray = chunkPrimer.func_76587_i();
                    for (int x = 0; x < 16; ++x) {
                        for (int z = 0; z < 16; ++z) {
                            for (int yy = chunksectionarray.length - 1; yy >= 0; --yy) {
                                ChunkSection extendedblockstorage = chunksectionarray[yy];
                                if (extendedblockstorage != null) {
                                    // func_222632_g gives the section's base block Y, so ry is the
                                    // absolute height of local row y.
                                    int y0 = extendedblockstorage.func_222632_g();
                                    for (int y = 15; y >= 0; --y) {
                                        int ry = y0 + y;
                                        BlockState rawblockstate = extendedblockstorage.func_177485_a(x, y, z);
                                        // Neighbours are read through func_180495_p, so lookups
                                        // can cross into adjacent cached chunks, and a Y outside
                                        // the bounds reads as air.
                                        if (rawblockstate.func_185906_d() > 0) {
                                            int rx = bx + x;
                                            int rz = bz + z;
                                            // pos2 is reused for each neighbour lookup, so it is
                                            // set back to the block's own position for the
                                            // removal.
                                            if (!(this.func_180495_p(pos2.func_181079_c(rx, ry + 1, rz))
                                                    .func_200132_m() && this.func_180495_p(pos2.func_181079_c(rx, ry - 1, rz)).func_200132_m()
                                                    && this.func_180495_p(pos2.func_181079_c(rx + 1, ry, rz)).func_200132_m()
                                                    && this.func_180495_p(pos2.func_181079_c(rx - 1, ry, rz)).func_200132_m()
                                                    && this.func_180495_p(pos2.func_181079_c(rx, ry, rz + 1)).func_200132_m()
                                                    && this.func_180495_p(pos2.func_181079_c(rx, ry, rz - 1)).func_200132_m())) {
                                                chunkPrimer.func_201637_h(pos2.func_181079_c(rx, ry, rz));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public ChunkCache() {
    }

    /**
     * Refreshes the grid around the given position, generating missing chunks
     */
    public void refresh(World worldIn, BlockPos posIn) {
        // Equivalent to refresh with an expand margin of zero.
        this.refresh(worldIn, posIn, 0);
    }

    /**
     * Refreshes the grid around the given position, generating missing chunks
     */
    public void refresh(World worldIn, BlockPos posIn, int expand) {
        // The world must be set before load, because the boolean load overloads return immediately
        // when world is null.
        this.world = worldIn;
        this.force = true;
        // The boolean goes into load's parallel parameter, and the box spans one block either side
        // of posIn.
        this.load(false, posIn, expand);
    }

    /**
     * Creates a new ChunkCache object from a single chunk
     */
    public ChunkCache(World pworld, IChunk pchunk) {
        // Builds a one-slot grid whose origin is the chunk itself, so getCachedChunk(cx, cz) maps
        // to chunks[0][0]; kTo_x and kTo_z keep their defaults.
        ChunkPos p = pchunk.func_76632_l();
        this.world = pworld;
        int cx = p.field_77276_a;
        int cz = p.field_77275_b;
        minChunkX = cx;
        maxChunkX = cx;
        minY = 0;
        maxY = 15;
        minChunkZ = cz;
        maxChunkZ = cz;
        originX = cx;
        originZ = cz;
        this.chunks = new IChunk[1][1];
        this.chunks[0][0] = pchunk;
        this.empty = false;
        this.kFull = true;
        this.initHeights(pworld);
    }

    /**
     * Creates a new ChunkCache for the chunk containing the given BlockPos
     */
    public ChunkCache(World pworld, BlockPos pos) {
        // parallel defaults to true.
        this(pworld, pos, true);
    }

    /**
     * Creates a new ChunkCache for the chunk containing the given BlockPos
     */
    public ChunkCache(World pworld, BlockPos pos, boolean parallel) {
        // x >> 4 << 4 snaps to the chunk's first block; for example x = 37 gives 32 and 33, both
        // in chunk 2, so exactly one chunk column is loaded.
        this(pworld, pos.func_177958_n() >> 4 << 4, 1, pos.func_177952_p() >> 4 << 4, (pos.func_177958_n() >> 4 << 4) + 1, 255,
                (pos.func_177952_p() >> 4 << 4) + 1, 0, parallel);
    }

    /**
     * Creates a new ChunkCache from a 3 block wide area around given BlockPos
     */
    public ChunkCache(World pworld, BlockPos pos, int expand) {
        this(pworld, pos, expand, true);
    }

    /**
     * Creates a new ChunkCache from a 3 block wide area around given BlockPos
     */
    public ChunkCache(World pworld, BlockPos pos, int expand, boolean parallel) {
        // With expand 0 and pos.x = 16, the box runs from x 15 to 17, which spans chunks 0 and 1
        // on that axis.
        this(pworld, pos.func_177958_n() - 1, 1, pos.func_177952_p() - 1, pos.func_177958_n() + 1, 255, pos.func_177952_p() + 1, expand,
                parallel);
    }

    /**
     * Creates a new ChunkCache for the area between two BlockPos
     */
    public ChunkCache(World pworld, BlockPos from, BlockPos to, int expand) {
        this(pworld, from, to, expand, true);
    }

    /**
     * Creates a new ChunkCache for the area between two BlockPos
     */
    public ChunkCache(World pworld, BlockPos from, BlockPos to, int expand, boolean parallel) {
        // Corners may be given in any order, because load swaps each axis so that from is not
        // greater than to.
        this(pworld, from.func_177958_n(), from.func_177956_o(), from.func_177952_p(), to.func_177958_n(), to.func_177956_o(),
                to.func_177952_p(), expand, parallel);
    }

    /**
     * Creates a chunk cache holding the chunks between the given coordinates
     */
    public ChunkCache(World pworld, int from_x, int from_y, int from_z, int to_x, int to_y, int to_z, int expand, boolean parallel) {
        this.load(pworld, from_x, from_y, from_z, to_x, to_y, to_z, expand, parallel);
    }

    /**
     * Reloads the current requested chunk range by converting chunk indices back to block
     * coordinates, for example minChunkX = -2 becomes block -32; firsttime is passed as parallel.
     */
    public void load(boolean firsttime) {
        if (this.world == null) {
            return;
        }
        this.load(this.world, this.minChunkX << 4, this.minY << 4, this.minChunkZ << 4, this.maxChunkX << 4, this.maxY << 4,
                this.maxChunkZ << 4, 0, firsttime);
    }

    public void load(boolean firsttime, int expand) {
        if (this.world == null) {
            return;
        }
        this.load(this.world, this.minChunkX << 4, this.minY << 4, this.minChunkZ << 4, this.maxChunkX << 4, this.maxY << 4,
                this.maxChunkZ << 4, expand, firsttime);
    }

    /**
     * Centres a 3-by-3 block footprint on posIn, with Y from 1 to 255, and widens it by distance
     * blocks.
     */
    public void load(boolean firsttime, BlockPos posIn, int distance) {
        if (this.world == null) {
            return;
        }
        this.load(this.world, posIn.func_177958_n() - 1, 1, posIn.func_177952_p() - 1, posIn.func_177958_n() + 1, 255,
                posIn.func_177952_p() + 1, distance, firsttime);
    }

    public void load(World pworld, int from_x, int from_y, int from_z, int to_x, int to_y, int to_z, int expand, boolean parallel) {
        IChunk[][] achunk;
        IChunk[][] achunk1;
        // 0 when the cached chunks belong to the same world and can be reused
        int model = (this.chunks != null && this.world != null && EntityHelper.isSameWorld(pworld, this.world)) ? 0 : 1;

        // model is 1 when there is no grid yet or the world changed; then every slot is fetched
        // fresh. With 0, existing usable chunks are reused.
        this.initHeights(pworld);

        // Both flags start optimistic and are cleared per slot in the loop below.
        this.world = pworld;
        this.empty = true;
        this.kFull = true;

        if (from_x > to_x) {
            int k1 = from_x;
            from_x = to_x;
            to_x = k1;
        }

        if (from_y > to_y) {
            int l1 = from_y;
            from_y = to_y;
            to_y = l1;
        }

        if (from_z > to_z) {
            int i2 = from_z;
            from_z = to_z;
            to_z = i2;
        }

        // An arithmetic shift floors toward negative infinity, so block -1 maps to chunk -1, not
        // 0. For example, from_x = -1, to_x = 17 and expand 0 give chunks -1 to 1, a width of 3.
        int ref_origin_x = (from_x - expand) >> 4;
        int ref_origin_z = (from_z - expand) >> 4;
        int ref_end_x = (to_x + expand) >> 4;
        int ref_end_z = (to_z + expand) >> 4;
        achunk = (IChunk[][])null;

        if (model != 0) {
            achunk = new IChunk[ref_end_x - ref_origin_x + 1][ref_end_z - ref_origin_z + 1];
            achunk1 = achunk;
        } else if (this.chunks != null && this.originX == ref_origin_x && this.originZ == ref_origin_z
                && this.kTo_x == ref_end_x && this.kTo_z == ref_end_z) {
            // The grid bounds are unchanged, so slots are refreshed in place in the existing
            // array.
            achunk1 = this.chunks;
        } else {
            achunk = new IChunk[ref_end_x - ref_origin_x + 1][ref_end_z - ref_origin_z + 1];
            achunk1 = achunk;
        }

        // These record the range without the expand margin, so loops such as removeHiddenBlocks
        // skip the outer ring.
        this.minChunkX = from_x >> 4;
        this.maxChunkX = to_x >> 4;
        this.minY = from_y;
        this.maxY = to_y;
        this.minChunkZ = from_z >> 4;
        this.maxChunkZ = to_z >> 4;
        for (int x = ref_origin_x; x <= ref_end_x; ++x) {
            for (int z = ref_origin_z; z <= ref_end_z; ++z) {
                IChunk chunk;
                if (model != 0) {
                    chunk = null;
                    if (parallel) {
                        chunk = EntityHelper.getOrLoadChunk(pworld, x, z, true);
                    } else {
                        chunk = EntityHelper.getOrLoadChunk(pworld, x, z, false);
                    }
                    if (chunk == null && this.force) {
                        chunk = EntityHelper.generateChunk(pworld, x, z);
                    }
                    if (chunk != null) {
                        achunk[x - ref_origin_x][z - ref_origin_z] = chunk;
                        this.empty = false;
                    } else {
                        this.kFull = false;
                    }
                } else {
                    // this.chunks and originX still describe the previous grid here, because they
                    // are only replaced after the loop. Old chunks are found by their own
                    // coordinates even when the new grid is shifted.
                    chunk = this.getCachedChunk(x, z);
                    // A cached chunk is kept only if BlockStateHelper still considers it usable;
                    // otherwise it is fetched again.
                    if (chunk == null || !BlockStateHelper.isChunkUsable(chunk)) {
                        chunk = null;
                        if (parallel) {
                            chunk = EntityHelper.getOrLoadChunk(pworld, x, z, true);
                        } else {
                            chunk = EntityHelper.getOrLoadChunk(pworld, x, z, false);
                        }
                        if (chunk == null && this.force) {
                            chunk = EntityHelper.generateChunk(pworld, x, z);
                        }
                    }
                    achunk1[x - ref_origin_x][z - ref_origin_z] = chunk;
                    if (chunk != null) {
                        this.empty = false;
                    } else {
                        this.kFull = false;
                    }
                }
            }
        }
        // Committing array and bounds together after the loop keeps getCachedChunk consistent with
        // the array during the reuse lookups above.
        this.chunks = achunk1;
        this.originX = ref_origin_x;
        this.originZ = ref_origin_z;
        this.kTo_x = ref_end_x;
        this.kTo_z = ref_end_z;
    }

    /**
     * Defaults to recursionLimit 0 and no neighbour hook.
     */
    public boolean setBlockState(BlockPos pos, BlockState state, int flags) {
        return this.setBlockState(pos, state, flags, 0);
    }

    public boolean setBlockState(BlockPos pos, BlockState state, int flags, boolean runHook) {
        return this.setBlockState(pos, state, flags, 0, runHook);
    }

    public boolean setBlockState(BlockPos pos, BlockState state, int flags, int recursionLimit) {
        return this.setBlockState(pos, state, flags, recursionLimit, false);
    }

	/**
	 * Returns false when Y is outside the bounds or the chunk is not in the grid; override and
	 * direct-write modes return true without the server updates below.
	 */
	public boolean setBlockState(BlockPos pos, BlockState state, int flags, int recursionLimit, boolean runHook) {
		if (this.isOutOfBounds(pos)) {
			return false;
		}
		if (this.useBlockOverrides) {
			EntityTickManager.BlockOverrides.setOverride(this.world, pos, state);
			return true;
		}

		// The shift gives chunk coordinates, as getCachedChunk expects, not block coordinates.
		IChunk k = this.getCachedChunk(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
		if (k == null) {
			return false;
        }
        if (this.useDirectWrite) {
            BlockStateHelper.writeBlockState(k, pos, state, recursionLimit);
            return true;
        }
        // The old state is read before writing, so the lighting check below sees what was
        // replaced.
        BlockState oldstate = BlockStateHelper.getBlockState(k, pos);
        // A limit of 1 writes straight into the chunk with func_177436_a and never runs the
        // neighbour hooks.
        if (recursionLimit == 1) {
            k.func_177436_a(pos, state, false);
        } else {
            BlockStateHelper.writeBlockState(k, pos, state, recursionLimit);
            // 512 - 1 = 511 is passed as the update depth for func_241482_a_.
            if (runHook) {
                state.func_241482_a_(this.world, pos, flags, 512 - 1);
                state.func_196948_b(this.world, pos, flags);
            }
        }

        // Only loaded Chunk instances on a ServerChunkProvider are marked changed; primers and
        // client worlds get no notification.
        if (!EntityHelper.isRemote(this.world)) {
            if (k instanceof Chunk) {
                AbstractChunkProvider cps = this.world.func_72863_F();
                if (cps instanceof ServerChunkProvider) {
                    ServerChunkProvider scps = (ServerChunkProvider) cps;
                    scps.func_217217_a(pos);
                    // A lighting check at pos is queued only when the replaced state passed
                    // func_200132_m.
                    if (oldstate != null && oldstate.func_200132_m()) {
                        this.world.func_225524_e_().func_215568_a(pos);
                    }
                }
            }
        }

        return true;
    }

    public IChunk getChunk(BlockPos pos) {
        return this.getChunk(pos.func_177958_n(), pos.func_177952_p());
    }

    /**
     * Takes block coordinates, unlike getCachedChunk, which takes chunk coordinates.
     */
    public IChunk getChunk(int x, int z) {
        return this.getCachedChunk(x >> 4, z >> 4);
    }

    /**
     * Returns null for coordinates outside the grid rather than throwing, so callers must handle
     * null.
     */
    public IChunk getCachedChunk(int x, int z) {
        int k = x - this.originX;
        int l = z - this.originZ;
        if ((k >= 0) && (k < this.chunks.length) && (l >= 0) && (l < this.chunks[k].length)) {
                return this.chunks[k][l];
        }
        return null;
    }

    /**
     * A missing slot is loaded and stored, and the loaded chunk is returned.
     */
    public IChunk getOrLoadChunk(int x, int z) {
        // Works in chunk coordinates; outside the grid it returns null and loads nothing.
        IChunk[][] achunk = this.chunks;
        IChunk chunk = null;
        World world = this.world;

        int k = x - this.originX;
        int l = z - this.originZ;

        if ((k >= 0) && (k < achunk.length) && (l >= 0) && (l < achunk[k].length)) {
            chunk = achunk[k][l];
            // The loaded result is stored even when it is null, so a later call tries again.
            if (chunk == null) {
                chunk = EntityHelper.getOrLoadChunk(world, x, z, true);
                achunk[k][l] = chunk;
            }
        }

        return chunk;
    }

    public void setBiome(Biome biome, BlockPos pos) {
    }

    /**
     * True before any load has built a grid, or when no slot holds a chunk.
     */
    public boolean isEmpty() {
        return this.chunks == null || this.empty == true;
    }

    /**
     * CHECK is passed as the creation mode for the tile-entity lookup.
     */
    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return this.getTileEntity(pos, Chunk.CreateEntityType.CHECK);
    }

    public TileEntity getTileEntity(BlockPos blockpos, Chunk.CreateEntityType par2CreateEntityEnum) {
        TileEntity tileentity = null;

        IChunk k = this.getChunk(blockpos);
        // Only fully loaded Chunk instances are asked; primers and missing slots give null.
        if (k instanceof Chunk) {
            Chunk chunk = (Chunk) k;
            tileentity = chunk.func_177424_a(blockpos, par2CreateEntityEnum);
        }

        return tileentity;
    }

    public void setTileEntity(BlockPos blockpos, TileEntity tileentity) {
        IChunk chunk = this.getChunk(blockpos.func_177958_n(), blockpos.func_177952_p());

        // For a loaded chunk, the tile entity goes through the world; for a primer, it is stored
        // in the primer. In any other case, nothing happens.
        if (chunk instanceof Chunk) {
            this.world.func_175690_a(blockpos, tileentity);
        } else if (chunk instanceof ChunkPrimer) {
            ChunkPrimer primer = (ChunkPrimer) chunk;
            primer.func_177426_a(blockpos, tileentity);
        }
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        // Positions outside the Y bounds read as the default state of Blocks.field_150350_a, as do
        // missing chunks and null helper results.
        if (this.isOutOfBounds(pos))
            return Blocks.field_150350_a.func_176223_P();

		// An override, when present, wins over the chunk contents; a null override falls through
		// to the chunk.
		if (this.useBlockOverrides) {
			BlockState overrideblockstate = EntityTickManager.BlockOverrides.getOverride(this.world, pos);
			if (overrideblockstate != null)
				return overrideblockstate;
		}

		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		BlockState blockstate = BlockStateHelper.getBlockState(this.getChunk(x, z), x, y, z);
		if (blockstate != null)
			return blockstate;

		return Blocks.field_150350_a.func_176223_P();
	}

    public FluidState func_204610_c(BlockPos pos) {
        if (this.isOutOfBounds(pos))
            return Fluids.field_204541_a.func_207188_f();

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Unlike the block read, this ignores overrides and returns the empty fluid for a missing
        // chunk or empty section.
        IChunk k = this.getCachedChunk(x >> 4, z >> 4);
        if (k == null)
            return Fluids.field_204541_a.func_207188_f();

        // Section index and local coordinates come from the low bits, for example y = 70 gives
        // section 4, row 6.
        ChunkSection exb = k.func_76587_i()[y >> 4];
        if (exb == null)
            return Fluids.field_204541_a.func_207188_f();
        return exb.func_206914_b(x & 15, y & 15, z & 15);
    }

    // Direct lookups need to be safe =/ So we need an is in range check
    public BlockState lookupBlockState(BlockPos pos) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
		return lookupBlockState(x, y, z);
	}

	public BlockState lookupBlockState(int x, int y, int z) {
        // This uses EntityHelper's build-height test, not this cache's bounds, and ignores block
        // overrides.
        if (!EntityHelper.isOutOfBuildHeight(y)) {
			BlockState blockstate = BlockStateHelper.getBlockState(this.getChunk(x, z), x, y, z);
            if (blockstate != null)
                return blockstate;
        }

        return Blocks.field_150350_a.func_176223_P();
    }

    public Biome getBiome(BlockPos p_225604_1_) {
        Biome b = BlockStateHelper.getBiome(this.world, this.getChunk(p_225604_1_), p_225604_1_);
        if (b != null)
            return b;
        // Falls back to BiomeRegistry.field_244200_a when the helper finds no biome.
        return BiomeRegistry.field_244200_a;
    }

    public boolean isOpaque(BlockPos pos) {
        BlockState b = this.func_180495_p(pos);
        return BlockStateHelper.isFullyOpaque(b);
    }

    /**
     * Gets the light level at the supplied position
     */
    public int getLightFor(LightType type, BlockPos pos) {
        // Outside the bounds, the LightType's own field_77198_c value is returned; otherwise light
        // is read from the world, not the cached chunks.
        if (this.isOutOfBounds(pos))
            return type.field_77198_c;
        return BlockStateHelper.getLightLevel(type, this.world, pos);
    }

    public int getPackedLight(BlockPos pos) {
        int y = pos.func_177956_o();
        // Below the lowest level the packed value is 0; above the build height it is 15.
        if (y < EntityHelper.getZero()) {
            return 0;
        } else if (y > EntityHelper.getMaxBuildHeight()) {
            return 15;
        } else {
            BlockState state = this.func_180495_p(pos);
            // Only states that are neither fully opaque nor func_227035_k_ get computed light;
            // others get a fixed packed value.
            if (!BlockStateHelper.isFullyOpaque(state) && !state.func_227035_k_(this, pos)) {
                int sky = BlockStateHelper.getLightLevel(LightType.SKY, this.world, pos);
                int block = BlockStateHelper.getLightLevel(LightType.BLOCK, this.world, pos);
                int light = state.getLightValue(this, pos);
                // The block channel is raised to the state's own emitted light. For example, sky
                // 15, block 3 and emission 7 give 15 << 20 | 7 << 4 = 15728752.
                if (block < light) {
                    block = light;
                }

                return sky << 20 | block << 4;
            } else {
                return 13107400;
            }
        }
    }

    /**
     * Delegates to the state's func_185893_b at pos, with this cache as the reader.
     */
    public int getDirectSignal(BlockPos pos, Direction direction) {
        BlockState iblockstate = this.func_180495_p(pos);
        return iblockstate.func_185893_b(this, pos, direction);
    }

    /**
     * Scans upward from pos, including pos itself, to just below the build height. It returns
     * false at the first fully opaque block in a present section and true otherwise.
     */
    public boolean canSeeSky(BlockPos pos) {
        IChunk k = this.getChunk(pos);
        // A position outside the grid is treated as not seeing the sky.
        if (k == null) {
            return false;
        } else {

            int localX = pos.func_177958_n() & 15;
            int startY = pos.func_177956_o();
            // Starting below the lowest level is clamped up to it.
            int lowest = EntityHelper.getZero();
            if (startY < lowest) {
                startY = lowest;
            }

            int localZ = pos.func_177952_p() & 15;
            ChunkSection[] extStorages = k.func_76587_i();
            // A chunk without a section array is treated as open sky.
            if (extStorages == null) {
                return true;
            }

            int maxY = EntityHelper.getMaxBuildHeight();
            for (int y = startY; y < maxY; ++y) {
                int sectionIndex = y >> 4;
                // Heights above the last section stop the scan, so they count as open.
                if (sectionIndex >= extStorages.length) {
                    break;
                }
                ChunkSection s = extStorages[sectionIndex];
                if (s != null && BlockStateHelper.isFullyOpaque(s.func_177485_a(localX, y & 15, localZ))) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Drops cached chunks that are no longer usable and updates the empty and full flags
     */
    public void validateChunks() {
        // Operates on the current array in place, so any copy sharing it also sees slots cleared
        // here.
        IChunk[][] achunk = this.chunks;
        if (this.world != null && achunk != null) {
            this.empty = true;
            this.kFull = true;
            for (int x = achunk.length - 1; x >= 0; --x) {
                for (int z = achunk[x].length - 1; z >= 0; --z) {
                    // Unusable slots are nulled; one usable chunk clears empty, and one unusable
                    // or missing slot clears kFull.
                    if (BlockStateHelper.isChunkUsable(achunk[x][z])) {
                        this.empty = false;
                    } else {
                        achunk[x][z] = null;
                        this.kFull = false;
                    }
                }
            }
            return;
        }
        // Without a world or a grid, the cache counts as empty and not full.
        this.empty = true;
        this.kFull = false;
    }
}
