package soltenex;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.server.ServerWorld;

/**
 * The mod's spawner side of the worlds: the chunks it draws spawn spots from, the heights it reads
 * in them, and the mobs it placed that still have to join their worlds.
 */
public final class EntityFactory
{
    /**
     * The loaded chunks around the players of the server worlds. They are gathered by the first
     * spawn cycle that finds the list empty, and let go by EntityTickManager when chunks change.
     */
    public static final List<EntityTickManager.ChunkEntry> chunkEntries = new ArrayList<EntityTickManager.ChunkEntry>();

    /** Mobs placed by the spawner, put into their worlds at the next tick. */
    private static final List<MobEntity> joining = new ArrayList<MobEntity>();

    private EntityFactory()
    {
    }

    /**
     * Puts the mobs placed since the last tick into their worlds. The spawner has already posted
     * their join, so they are added without another one.
     */
    public static void tick()
    {
        for (int i = 0; i < joining.size(); ++i)
        {
            MobEntity entity = joining.get(i);
            World world = EntityHelper.getEntityWorld(entity);
            world.field_72996_f.add(entity);
            FakePlayerManager.getEntityMap(world).put(entity.func_145782_y(), entity);
        }
        joining.clear();
    }

    /**
     * Returns true if the world has chunks to spawn in. When no chunks are gathered yet, the loaded
     * chunks within twice the range in chunks of each player are gathered first.
     */
    public static boolean isCycleAllowed(ServerWorld world, int range)
    {
        if (chunkEntries.isEmpty())
        {
            final int radius = range * 2;
            for (World w : FakePlayerManager.worldList)
            {
                final Set<Long> seen = new HashSet<Long>();
                for (PlayerEntity player : w.func_217369_A())
                {
                    final int cx = MathHelper.func_76128_c(player.func_226277_ct_()) >> 4;
                    final int cz = MathHelper.func_76128_c(player.func_226281_cx_()) >> 4;
                    for (int x = cx - radius; x <= cx + radius; ++x)
                    {
                        for (int z = cz - radius; z <= cz + radius; ++z)
                        {
                            if (w.func_72863_F().func_225313_a(x, z) != null && seen.add(((long)x << 32) | (z & 0xFFFFFFFFL)))
                            {
                                chunkEntries.add(new EntityTickManager.ChunkEntry(w, x << 4, z << 4));
                            }
                        }
                    }
                }
            }
        }

        for (EntityTickManager.ChunkEntry entry : chunkEntries)
        {
            if (entry.world == world)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The height of the highest block of the column at x, z that blocks movement, searched from
     * maxY down to minY; minY when there is none.
     */
    public static int getGroundY(World world, Chunk chunk, int minY, int maxY, int x, int z)
    {
        final BlockPos.Mutable pos = new BlockPos.Mutable(x, maxY, z);
        for (int y = maxY; y > minY; --y)
        {
            pos.func_181079_c(x, y, z);
            if (chunk.func_180495_p(pos).func_185904_a().func_76230_c())
            {
                return y;
            }
        }
        return minY;
    }

    /**
     * The number of air blocks right above pos, counted up to 16.
     */
    public static int countNearbyBlocks(ServerWorld world, Chunk chunk, BlockPos pos)
    {
        final BlockPos.Mutable p = new BlockPos.Mutable(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());
        int count = 0;
        while (count < 16 && chunk.func_180495_p(p).func_185904_a() == Material.field_151579_a)
        {
            ++count;
            p.func_181079_c(pos.func_177958_n(), pos.func_177956_o() + count + 1, pos.func_177952_p());
        }
        return count;
    }

    /**
     * The number of water blocks right above pos.
     */
    public static int countWaterBlocks(ServerWorld world, Chunk chunk, BlockPos pos)
    {
        final BlockPos.Mutable p = new BlockPos.Mutable(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());
        int count = 0;
        while (EntityHelper.isWater(chunk.func_180495_p(p)))
        {
            ++count;
            p.func_181079_c(pos.func_177958_n(), pos.func_177956_o() + count + 1, pos.func_177952_p());
        }
        return count;
    }

    /**
     * Hands a mob the spawner placed in the chunk on to join its world at the next tick.
     */
    public static void notifyJoin(ServerWorld world, Chunk chunk, MobEntity entity)
    {
        joining.add(entity);
    }
}
