package soltenex;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class EntityTickManager
{
	/** Set when a chunk has had the mod's decoration since the last tick. */
	public static boolean hasChunkData;
	/** The chunk each player stood in when chunks were last decorated. */
	private static final Map<PlayerEntity, ChunkPos> playerChunks = new WeakHashMap<>();

	/**
	 * Once chunks were decorated since the last tick, tries a lake 22 chunks ahead of each player
	 * who crossed into another chunk, on the axis moved, where no chunk is made yet. Lets go of the
	 * chunks the spawner draws from then, and every 1202 ticks as the players move, so that its next
	 * cycle gathers them anew.
	 */
	public static void tick()
	{
		if (hasChunkData)
		{
			for (PlayerEntity player : FakePlayerManager.getAllPlayers())
			{
				ChunkPos at = new ChunkPos(player.func_233580_cy_()), last = playerChunks.put(player, at);
				// A player seen for the first time only has the chunk recorded, so the first
				// sighting never makes a lake.
				if (last == null || last.equals(at))
				{
					continue;
				}
				// A one-axis move from chunk x 3 to 4 gives x 26 with z unchanged. Signum keeps a
				// jump of several chunks at 22 ahead.
				int x = at.field_77276_a + 22 * Integer.signum(at.field_77276_a - last.field_77276_a);
				int z = at.field_77275_b + 22 * Integer.signum(at.field_77275_b - last.field_77275_b);
				if (!EntityHelper.isChunkLoaded(player.field_70170_p, x, z))
				{
					// Chunk 26 becomes block x 416, the chunk's first block.
					BlockPos pos = new BlockPos(x << 4, 1, z << 4);
					LakeFeature.generate(player.field_70170_p, new ChunkCache(player.field_70170_p, pos), pos);
				}
			}
		}
		// Also runs on a decoration tick, after the lakes, so their chunks are let go too.
		if (hasChunkData || FakePlayerManager.tickCounter % 1202 == 0)
		{
			hasChunkData = false;
			EntityFactory.chunkEntries.clear();
		}
	}

	/**
	 * A chunk of a world the spawner may place mobs in, known by its first block.
	 */
	public static class ChunkEntry
	{
		public final World world;
		public final int baseX, baseZ;

		public ChunkEntry(World world, int baseX, int baseZ)
		{
			this.world = world;
			this.baseX = baseX;
			this.baseZ = baseZ;
		}

		/**
		 * The chunk while it is loaded, else null. Without force a loaded chunk counts only while it
		 * is active.
		 */
		public Chunk getChunk(boolean force)
		{
			// Turns the first block back into chunk coordinates.
			Chunk chunk = world.func_72863_F().func_225313_a(baseX >> 4, baseZ >> 4);
			if (!force && !EntityHelper.isInActiveChunk(chunk))
			{
				return null;
			}
			return chunk;
		}
	}

	/**
	 * Block states laid over a world per position. A cache reading with overrides on sees these
	 * in place of the chunk contents, and writes go here instead of into the chunk.
	 */
	public static class BlockOverrides
	{
		/**
		 * Keyed weakly by world, so a dropped world's tables can go with it.
		 */
		private static final Map<World, Map<Long, BlockState>> overrides = new WeakHashMap<>();
		/** The record of each chunk overrides were laid over, by world and chunk. */
		private static final Map<World, Map<Long, BlockOverrides>> chunks = new WeakHashMap<>();

		/**
		 * Set once the overrides laid over the chunk are written into it; cleared again when
		 * another one is laid over it.
		 */
		public boolean flag;
		private final int baseX, baseZ;

		private BlockOverrides(int baseX, int baseZ)
		{
			this.baseX = baseX;
			this.baseZ = baseZ;
		}

		private static long chunkKey(int x, int z)
		{
			// Chunk x takes the high 32 bits. The mask stops a negative z from filling them: block
			// x 20, z -1 gives 0x00000001FFFFFFFF.
			return ((long) (x >> 4) << 32) | ((z >> 4) & 0xFFFFFFFFL);
		}

		private static long key(BlockPos pos)
		{
			// Bits run x 26, z 26, y 12. Unpacking sign-extends them, so y comes back only within
			// -2048..2047 and positions outside share keys.
			return ((long) pos.func_177958_n() & 0x3FFFFFFL) << 38 | ((long) pos.func_177952_p() & 0x3FFFFFFL) << 12 | ((long) pos.func_177956_o() & 0xFFFL);
		}

		public static void setOverride(World world, BlockPos pos, BlockState state)
		{
			overrides.computeIfAbsent(world, w -> new HashMap<>()).put(key(pos), state);
			// A new state clears the flag, so the chunk is due to be written again.
			chunks.computeIfAbsent(world, w -> new HashMap<>()).computeIfAbsent(chunkKey(pos.func_177958_n(), pos.func_177952_p()),
					k -> new BlockOverrides(pos.func_177958_n() >> 4 << 4, pos.func_177952_p() >> 4 << 4)).flag = false;
		}

		/** The record of the chunk whose first block is at baseX, baseZ, or null when none was laid over it. */
		public static BlockOverrides find(World world, int baseX, int baseZ)
		{
			Map<Long, BlockOverrides> map = chunks.get(world);
			return map == null ? null : map.get(chunkKey(baseX, baseZ));
		}

		/**
		 * Writes the states laid over this chunk into it through the cache, drops them from the
		 * table and flags the chunk as done.
		 */
		public void apply(World world, ChunkCache cache)
		{
			Map<Long, BlockState> map = overrides.get(world);
			if (map != null)
			{
				Iterator<Map.Entry<Long, BlockState>> it = map.entrySet().iterator();
				while (it.hasNext())
				{
					Map.Entry<Long, BlockState> e = it.next();
					BlockPos pos = unpack(e.getKey());
					// Shifting floors toward negative, so x -1 belongs to the chunk at -16.
					if (pos.func_177958_n() >> 4 << 4 == baseX && pos.func_177952_p() >> 4 << 4 == baseZ)
					{
						cache.setBlockState(pos, e.getValue(), 2);
						// Removing through the iterator keeps the loop over the same map valid.
						it.remove();
					}
				}
			}
			flag = true;
		}

		private static BlockPos unpack(long k)
		{
			return new BlockPos((int) (k >> 38), (int) (k << 52 >> 52), (int) (k << 26 >> 38));
		}

		/** The state laid over pos, or null when there is none. */
		public static BlockState getOverride(World world, BlockPos pos)
		{
			Map<Long, BlockState> map = overrides.get(world);
			return map == null ? null : map.get(key(pos));
		}

		/**
		 * Writes the states laid over the square of the given radius around x, z into the world and
		 * drops them from the table, so the world holds them from then on.
		 */
		public static void applyOverride(World world, int x, int z, int radius)
		{
			Map<Long, BlockState> map = overrides.get(world);
			if (map == null)
			{
				return;
			}
			Iterator<Map.Entry<Long, BlockState>> it = map.entrySet().iterator();
			while (it.hasNext())
			{
				Map.Entry<Long, BlockState> e = it.next();
				BlockPos pos = unpack(e.getKey());
				// Inclusive square at every height: radius 0 still takes the whole column at x, z.
				if (Math.abs(pos.func_177958_n() - x) <= radius && Math.abs(pos.func_177952_p() - z) <= radius)
				{
					world.func_180501_a(pos, e.getValue(), 2);
					it.remove();
				}
			}
		}
	}
}
