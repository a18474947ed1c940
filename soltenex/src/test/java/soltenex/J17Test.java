package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * J17: a new world's spawn holds no lake; a player walking into unmade land gets one chosen and
 * built 22 chunks ahead (from x -6000, z -6000 east), kept in the world's folder, registered and
 * built again by the next server on it, with no other within 800 blocks; a lake saved to NBT and
 * read back is built again from its tag (around x 7000, z -7000).
 */
class J17Test
{
    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    private static Block blockAt(int x, int y, int z)
    {
        return Boot.world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
    }

    @Test
    void aNewWorldsSpawnHoldsNoLake()
    {
        Boot.tick(2);
        BlockPos spawn = Boot.world.func_241135_u_();
        // The radius of 800 matches the spacing between lakes given in the class comment.
        assertTrue(NbtHelper.isLakeAreaFree(Boot.world, World.field_234918_g_, spawn.func_177958_n(), spawn.func_177952_p(), 800));
        Block at = blockAt(spawn.func_177958_n(), spawn.func_177956_o(), spawn.func_177952_p());
        // The spawn block must be neither of the two blocks a lake's fill is checked against
        // below.
        assertFalse(at == Blocks.field_150355_j || at == Blocks.field_150353_l, at::toString);
    }

    /**
     * A player walks east from x -6000, z -6000, a chunk at a time with a tick at each step; the
     * animals spawned about them are taken away after.
     */
    private static void walk()
    {
        // Entities present before the walk are noted, so only those added during it are removed
        // afterwards. Players are kept in every case.
        List<Entity> before = new ArrayList<>(Boot.world.field_72996_f);
        ServerPlayerEntity walker = new ServerPlayerEntity(Boot.server, Boot.world, new GameProfile(UUID.randomUUID(), "Walker"), new PlayerInteractionManager(Boot.world));
        walker.func_70107_b(-6000, 80, -6000);
        Boot.server.func_184103_al().func_72377_c(walker);
        // Twenty steps of 16 blocks end at x -5680, with one tick at each step.
        for (int i = 1; i <= 20; i++)
        {
            walker.func_70107_b(-6000 + i * 16, walker.func_226278_cu_(), -6000);
            Boot.tick(1);
        }
        Boot.server.func_184103_al().func_72367_e(walker);
        // The entity list is copied before removal, since removing entities changes the list being
        // read.
        new ArrayList<>(Boot.world.field_72996_f).stream().filter(e -> !before.contains(e) && !(e instanceof PlayerEntity)).forEach(Boot.world::func_72847_b);
    }

    /** The lakes the store keeps within 800 blocks of x -6000, z -6000. */
    private static List<CompoundNBT> lakes()
    {
        CompoundNBT kept = NbtHelper.nbtStorage.root.func_74775_l("lakes");
        List<CompoundNBT> near = new ArrayList<>();
        for (String key : kept.func_150296_c())
        {
            CompoundNBT lake = kept.func_74775_l(key);
            // Distance is taken in x and z only, from x -6000, z -6000. A lake at x -5500, z -6000
            // is 500 away and counts.
            if (Math.hypot(lake.func_74762_e(LakeFeature.xKey) + 6000, lake.func_74762_e(LakeFeature.zKey) + 6000) < 800)
            {
                near.add(lake);
            }
        }
        return near;
    }

    @Test
    void aWalkingPlayerGetsALakeAheadThatOutlastsARestart()
    {
        walk();
        assertEquals(1, lakes().size());
        CompoundNBT lake = lakes().get(0);
        int x = lake.func_74762_e(LakeFeature.xKey), y = lake.func_74762_e(LakeFeature.yKey), z = lake.func_74762_e(LakeFeature.zKey);
        // Chosen 22 chunks past the chunk walked into, out of sight of the start; built at once.
        assertTrue(x > -6000 + 22 * 16 && Math.abs(z + 6000) < 16, x + ", " + z);
        Block fill = blockAt(x, y + 1, z);
        assertTrue(fill == Blocks.field_150353_l || fill == Blocks.field_150355_j, fill::toString);

        // After a restart the lake's area is no longer free and its fill is still there. A second
        // walk over the same land must add no new lake.
        Boot.restart();
        assertFalse(NbtHelper.isLakeAreaFree(Boot.world, World.field_234918_g_, x, z, 1));
        assertEquals(fill, blockAt(x, y + 1, z));
        walk();
        assertEquals(Collections.singletonList(lake), lakes());
    }

    @Test
    void aSavedLakeIsReadBackAndBuilt()
    {
        LakeFeature lake = new LakeFeature();
        lake.setup(false, Boot.world, 0.05f, 18, 12, 7000, 150, -7000, true, 2, 0.6f);
        CompoundNBT tag = new CompoundNBT();
        assertTrue(lake.writeToNBT(tag));
        LakeFeature reloaded = new LakeFeature();
        assertTrue(reloaded.readFromNBT(tag));
        CompoundNBT again = new CompoundNBT();
        reloaded.writeToNBT(again);
        // A tag written, read back and written again must be equal, so every field survives the
        // round trip.
        assertEquals(tag, again);
        reloaded.run();
        // The lake is set up at x 7000, y 150, z -7000. Lava is expected both one level above and
        // four below that height.
        assertEquals(Blocks.field_150353_l, blockAt(7000, 151, -7000));
        assertEquals(Blocks.field_150353_l, blockAt(7000, 146, -7000));
    }
}
