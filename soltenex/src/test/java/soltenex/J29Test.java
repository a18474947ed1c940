package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.ToIntFunction;

import com.mojang.authlib.GameProfile;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.SoundCategory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J29: a block sound leaves a spot that a mob nearby finds; the mod's spawner stops at its cap and puts the mod's creatures in the jungle. */
class J29Test
{
    /**
     * Stays logged in across both tests and is logged out once at the end.
     */
    static ServerPlayerEntity player;

    @BeforeAll
    static void boot()
    {
        Boot.boot();
        // A jungle stretch near spawn, where the spawner finds animals to place.
        player = new ServerPlayerEntity(Boot.server, Boot.world, new GameProfile(UUID.randomUUID(), "Listener"), new PlayerInteractionManager(Boot.world));
        player.func_70107_b(-352.5, 90, 480.5);
        Boot.server.func_184103_al().func_72377_c(player);
    }

    @AfterAll
    static void logout()
    {
        Boot.server.func_184103_al().func_72367_e(player);
    }

    @Test
    void blockSoundIsFoundByAMobNearby()
    {
        CowEntity near = EntityType.field_200796_j.func_200721_a(Boot.world);
        // Near is 4 blocks east of the player, and far is 20 blocks east.
        near.func_70107_b(player.func_226277_ct_() + 4.0D, player.func_226278_cu_(), player.func_226281_cx_());
        CowEntity far = EntityType.field_200796_j.func_200721_a(Boot.world);
        far.func_70107_b(player.func_226277_ct_() + 20.0D, player.func_226278_cu_(), player.func_226281_cx_());
        // Before any sound, the near cow must not count as near one.
        assertFalse(AmbientSoundManager.isNearSound(near));
        int shears = NbtHelper.getShearData(player).shearCount;
        // The sound the game plays for a player who places a grass block.
        Boot.world.func_184133_a(player, player.func_233580_cy_(), Blocks.field_196658_i.getSoundType(null, null, null, null).func_185841_e(), SoundCategory.BLOCKS, 1.0F, 1.0F);
        assertTrue(AmbientSoundManager.isNearSound(near));
        assertFalse(AmbientSoundManager.isNearSound(far));
        // Playing the sound also adds one to the player's shear count.
        assertEquals(shears + 1, NbtHelper.getShearData(player).shearCount);
    }

    @Test
    void spawnerStopsAtItsCap()
    {
        // Chunks -24 to -21 by 28 to 31 span x -384 to -321 and z 448 to 511, around the player at
        // -352, 480 and the herd at z 500.
        for (int cx = -24; cx <= -21; cx++)
        {
            for (int cz = 28; cz <= 31; cz++)
            {
                Boot.world.func_212866_a_(cx, cz);
            }
        }
        // The cap counts every creature in the world: the ones about are taken away first.
        new ArrayList<>(Boot.world.field_72996_f).stream().filter(e -> e.func_200600_R() != null && e.func_200600_R().func_220339_d() == EntityClassification.CREATURE).forEach(Boot.world::func_72847_b);
        // A snapshot, so anything this test adds can be told apart and removed.
        List<Entity> before = new ArrayList<>(Boot.world.field_72996_f);
        try
        {
            List<CowEntity> herd = new ArrayList<>();
            // Sixty cows in one spot fill the cap, so the round below must add none.
            for (int i = 0; i < 60; i++)
            {
                herd.add(EntityType.field_200796_j.func_200721_a(Boot.world));
                herd.get(i).func_70107_b(-352.5, 120, 500.5);
                Boot.world.func_217376_c(herd.get(i));
            }
            assertEquals(0, spawnRound());
            // Removing the herd frees the cap again.
            herd.forEach(Boot.world::func_72847_b);
            int spawned = 0;
            // Up to three rounds, since one round may place nothing.
            for (int i = 0; i < 3 && spawned == 0; i++)
            {
                spawned = spawnRound();
            }
            assertTrue(spawned > 0);
            // The server's ticks go on spawning there, the mod's creatures among the jungle's.
            Boot.tick(300);
            assertTrue(Boot.world.field_72996_f.stream().anyMatch(e -> e instanceof ArmoredMount && !before.contains(e)));
            // Each stands on the land around the player, where the spawner placed it.
            for (Entity entity : Boot.world.field_72996_f)
            {
                if (!before.contains(entity) && entity.func_200600_R() != null && entity.func_200600_R().func_220339_d() == EntityClassification.CREATURE)
                {
                    // Each new creature must be within 160 blocks of the player horizontally and
                    // above y 60.
                    assertTrue(Math.hypot(entity.func_226277_ct_() - player.func_226277_ct_(), entity.func_226281_cx_() - player.func_226281_cx_()) < 160.0D && entity.func_226278_cu_() > 60.0D, entity + " stands away from the player");
                }
            }
        }
        finally
        {
            for (Entity entity : new ArrayList<>(Boot.world.field_72996_f))
            {
                // Everything new is removed except players, so the shared Listener stays logged
                // in.
                if (!before.contains(entity) && !(entity instanceof ServerPlayerEntity)) Boot.world.func_72847_b(entity);
            }
        }
    }

    /** The animals a spawn pass of every classification adds, as the server ticks run them. */
    private static int spawnRound()
    {
        // Counts only mobs whose type is of the creature classification.
        ToIntFunction<List<Entity>> animals = list -> (int) list.stream().filter(e -> e instanceof MobEntity && e.func_200600_R() != null && e.func_200600_R().func_220339_d() == EntityClassification.CREATURE).count();
        int count = animals.applyAsInt(Boot.world.field_72996_f);
        for (int i = 0; i < EntityClassification.values().length; i++)
        {
            // The flag is set anew before every pass, not just once before the loop.
            FakePlayerManager.periodicTickFlag = true;
            AmbientSoundManager.trySpawnCycle(Boot.world, 1, 1);
        }
        Boot.tick(1);
        // The number of creatures the passes and the one tick added.
        return animals.applyAsInt(Boot.world.field_72996_f) - count;
    }
}
