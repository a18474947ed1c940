package soltenex;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityTickManager
{
	/**
	 * Block states laid over a world per position. A cache reading with overrides on sees these
	 * in place of the chunk contents, and writes go here instead of into the chunk.
	 */
	public static class BlockOverrides
	{
		private static final Map<World, Map<Long, BlockState>> overrides = new WeakHashMap<>();

		private static long key(BlockPos pos)
		{
			return ((long) pos.func_177958_n() & 0x3FFFFFFL) << 38 | ((long) pos.func_177952_p() & 0x3FFFFFFL) << 12 | ((long) pos.func_177956_o() & 0xFFFL);
		}

		public static void setOverride(World world, BlockPos pos, BlockState state)
		{
			overrides.computeIfAbsent(world, w -> new HashMap<>()).put(key(pos), state);
		}

		/** The state laid over pos, or null when there is none. */
		public static BlockState getOverride(World world, BlockPos pos)
		{
			Map<Long, BlockState> map = overrides.get(world);
			return map == null ? null : map.get(key(pos));
		}
	}
}
