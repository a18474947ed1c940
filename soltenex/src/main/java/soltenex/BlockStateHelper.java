package soltenex;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.LightType;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkSection;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;
import net.minecraft.world.chunk.IChunk;

/**
 * Block, biome and light lookups on single chunks, for chunks that are still being generated as
 * well as loaded ones.
 */
public final class BlockStateHelper
{
	/**
	 * A loaded chunk is usable while it stays loaded; a chunk still being generated always is.
	 */
	public static boolean isChunkUsable(IChunk chunk)
	{
		// Only a Chunk is asked; any other IChunk counts as usable when it is non-null, with no
		// further check.
		if (chunk instanceof Chunk)
			return ((Chunk) chunk).func_177410_o();
		return chunk != null;
	}

	public static BlockState getBlockState(IChunk chunk, BlockPos pos)
	{
		return getBlockState(chunk, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	/**
	 * Reads the section array directly; a missing chunk, a height outside the sections or an
	 * empty section gives null.
	 */
	public static BlockState getBlockState(IChunk chunk, int x, int y, int z)
	{
		if (chunk == null)
			return null;
		ChunkSection[] sections = chunk.func_76587_i();
		// y >> 4 picks the 16-high section, so y = 37 gives section 2 and y = -1 gives -1, which
		// the next test rejects.
		int index = y >> 4;
		if (sections == null || index < 0 || index >= sections.length || sections[index] == null)
			return null;
		// The masks give coordinates inside the section, so x = 37 becomes 5 and x = -3 becomes
		// 13.
		return sections[index].func_177485_a(x & 15, y & 15, z & 15);
	}

	/**
	 * Writes one block straight into the chunk's section array, creating the section when it is
	 * missing; no lighting, neighbour or client update runs, and recursionLimit is not read.
	 * Heights outside the section array are ignored.
	 */
	public static void writeBlockState(IChunk chunk, BlockPos pos, BlockState state, int recursionLimit)
	{
		// chunk must be non-null here, since its sections are read before any other test.
		ChunkSection[] sections = chunk.func_76587_i();
		int index = pos.func_177956_o() >> 4;
		if (sections == null || index < 0 || index >= sections.length)
			return;
		ChunkSection section = sections[index];
		if (section == null)
		{
			// The new section's base height is index << 4, the lowest y it holds, so index 2
			// starts at 32.
			section = new ExtendedBlockStorage(index << 4, true);
			sections[index] = section;
		}
		section.func_222629_a(pos.func_177958_n() & 15, pos.func_177956_o() & 15, pos.func_177952_p() & 15, state);
		// A finished chunk is marked as modified so the change is saved.
		if (chunk instanceof Chunk)
			((Chunk) chunk).func_76630_e();
	}

	/** The biome a finished chunk stores for pos; null for a missing or unfinished chunk. */
	public static Biome getBiome(World world, IChunk chunk, BlockPos pos)
	{
		return chunk instanceof Chunk ? EntityHelper.getBiome(world, (Chunk) chunk, pos) : null;
	}

	public static boolean isFullyOpaque(BlockState state)
	{
		// A null state counts as not opaque.
		return state != null && state.func_200132_m();
	}

	public static int getLightLevel(LightType type, World world, BlockPos pos)
	{
		return world.func_226658_a_(type, pos);
	}
}
