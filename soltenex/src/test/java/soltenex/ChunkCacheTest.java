/*
 * Tests ChunkCache against the shared boot world, around POS, which lies away from spawn; each
 * test clears POS in finally. The first test checks that writes inside the cached area reach the
 * world directly, and that writes 200 blocks up or 64 blocks east fail. The second checks that,
 * with overrides on, a write is seen only through that cache until
 * EntityTickManager.BlockOverrides.applyOverride moves it into the world.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** ChunkCache reads and writes the world's chunks, or lays its writes over them in the override table. */
class ChunkCacheTest
{
    private static final BlockPos POS = new BlockPos(3000, 100, 3040);
    private static final BlockState STONE = Blocks.field_150348_b.func_176223_P();

    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    @Test
    void readsAndWritesTheWorldInsideItsArea()
    {
        ServerWorld world = Boot.world;
        ChunkCache cache = new ChunkCache(world, POS, 1);
        try
        {
            assertTrue(cache.setBlockState(POS, STONE, 2));
            assertSame(STONE, world.func_180495_p(POS));
            // The block is removed in the world itself, and the cache then reads air, so its reads
            // follow changes made outside it.
            world.func_175698_g(POS);
            assertTrue(EntityHelper.isAir(cache.func_180495_p(POS)));
            // Above the height range and outside the cached chunks nothing is written.
            assertFalse(cache.setBlockState(POS.func_177981_b(200), STONE, 2));
            assertTrue(EntityHelper.isAir(cache.func_180495_p(POS.func_177981_b(200))));
            // The cache was built with expand 1 around POS, and a write 64 blocks east of POS
            // fails and leaves the world unchanged.
            BlockPos outside = POS.func_177982_a(64, 0, 0);
            assertFalse(cache.setBlockState(outside, STONE, 2));
            assertTrue(EntityHelper.isAir(world.func_180495_p(outside)));
        }
        finally
        {
            // Runs even when an assertion fails, because every test class shares this one world.
            world.func_175698_g(POS);
        }
    }

    @Test
    void overridesLieOverTheWorldUntilApplied()
    {
        ServerWorld world = Boot.world;
        ChunkCache cache = new ChunkCache(world, POS, 1);
        cache.setUseBlockOverrides(true);
        try
        {
            assertTrue(cache.setBlockState(POS, STONE, 2));
            assertSame(STONE, cache.func_180495_p(POS));
            assertTrue(EntityHelper.isAir(world.func_180495_p(POS)));
            // A new cache without overrides turned on still reads air, so the stone shows only
            // through the cache that has overrides on.
            assertTrue(EntityHelper.isAir(new ChunkCache(world, POS, 1).func_180495_p(POS)));
            // Takes the x and z of POS and 0. Afterwards the stone is in the world and the
            // override entry for POS is gone.
            EntityTickManager.BlockOverrides.applyOverride(world, POS.func_177958_n(), POS.func_177952_p(), 0);
            assertSame(STONE, world.func_180495_p(POS));
            assertNull(EntityTickManager.BlockOverrides.getOverride(world, POS));
        }
        finally
        {
            world.func_175698_g(POS);
        }
    }
}
