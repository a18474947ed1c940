/*
 * Checks the mod's three biomes: their spawn lists and what a generated chunk of each contains.
 * makeChunkOf starts at the 64-aligned point near x -7000, z 7000, steps east 64 blocks at a time
 * until the biome provider reports the wanted biome, seeds the mod's shared random, has the world
 * make that chunk and collects the blocks of a 16 by 64 by 16 slab. assertHasSome then needs at
 * least one of the listed states among them. The shared random is reset after all tests so its
 * fixed seed does not carry over.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.MobSpawnInfo;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * J16: the biomes the start builds carry their spawns, and when the game makes a chunk of one its
 * decoration feature places the biome's trees and plants there (around x -7000, z 7000).
 */
class J16Test
{
    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    @AfterAll
    static void unseed()
    {
        RandomHolder.resetRandom();
    }

    /** Makes a chunk of the first 64-block region of the biome east of x -7000, z 7000, as the game does. */
    private static Set<Block> makeChunkOf(Biome biome)
    {
        // & ~63 rounds each coordinate down to a multiple of 64: -7000 becomes -7040 and 7000
        // becomes 6976.
        BlockPos at = new BlockPos(-7000 & ~63, 64, 7000 & ~63);
        // The search only moves east along x; z stays at 6976.
        while (Boot.world.getBiomeProvider().func_180631_a(at) != biome)
        {
            at = at.func_177982_a(64, 0, 0);
        }
        // The decoration draws from the mod's shared random: seeded, the chunk comes out the same each run.
        RandomHolder.rand.setSeed(16);
        // >> 4 turns block coordinates into chunk coordinates, e.g. x -7040 into chunk -440.
        Boot.world.func_212866_a_(at.func_177958_n() >> 4, at.func_177952_p() >> 4);
        Set<Block> blocks = new HashSet<>();
        for (int i = 0; i < 256 * 64; i++)
        {
            // i covers 16384 positions: i % 16 gives x, i / 16 % 16 gives z and i / 256 - 8 gives
            // y from 8 below to 55 above y 64, that is y 56 to 119.
            blocks.add(Boot.world.func_180495_p(at.func_177982_a(i % 16, i / 256 - 8, i / 16 % 16)).func_177230_c());
        }
        return blocks;
    }

    private static void assertHasSome(Set<Block> blocks, BlockState... kinds)
    {
        // Passes if the block of any one listed state is present; the failure message is built
        // only when needed.
        assertTrue(Arrays.stream(kinds).anyMatch(k -> blocks.contains(k.func_177230_c())), () -> "none of " + Arrays.toString(kinds));
    }

    private static boolean spawns(Biome biome, EntityClassification kind, EntityType<?> type)
    {
        // Matches entries by entity type identity in the biome's spawn list for the given
        // classification.
        return biome.func_242433_b().func_242559_a(kind).stream().anyMatch(s -> s.field_242588_c == type);
    }

    @Test
    void eachBiomeDecoratesItsChunk()
    {
        Set<Block> jungle = makeChunkOf(BlockConstants.biome);
        assertHasSome(jungle, BiomeRegistry2.JUNGLE_LOG, BiomeRegistry2.BIG_LOG);
        assertHasSome(jungle, BiomeRegistry2.JUNGLE_LEAVES, BiomeRegistry2.JUNGLE_LEAVES_SPARSE, BiomeRegistry2.BIG_LEAVES);
        assertHasSome(jungle, JungleBiome.plantStates);

        Set<Block> savanna = makeChunkOf(BlockConstants.biomeSecondary);
        assertHasSome(savanna, SavannaBiome.surfaceStates);
        assertHasSome(savanna, SavannaBiome.undergroundStates);

        Set<Block> reef = makeChunkOf(BlockConstants.biomeTertiary);
        assertHasSome(reef, BiomeRegistry2.LOG_BLOCK, BiomeRegistry2.LOG_BLOCK_ALT);
        assertHasSome(reef, BiomeRegistry2.LEAVES_BLOCK, BiomeRegistry2.LEAVES_BLOCK_ALT);
        assertHasSome(reef, CoralReefBiome.groundStates);
    }

    @Test
    void spawnsAreTheDefaultsAndTheBiomesOwn()
    {
        // Every biome in BiomeRegistry must keep this creature entry among its spawns.
        for (Biome biome : BiomeRegistry.biomes)
        {
            assertTrue(spawns(biome, EntityClassification.CREATURE, EntityType.field_220351_aK), biome.getRegistryName()::toString);
        }
        assertTrue(spawns(BlockConstants.biome, EntityClassification.CREATURE, EntityType.field_200784_X));
        // The jungle takes the mod's creatures, not its projectiles.
        assertTrue(spawns(BlockConstants.biome, EntityClassification.CREATURE, NbtHelper.getEntityInfo(KemonoEntity.class).entityType));
        // Checked under CREATURE only: the jungle lists the mod's creature type there but not the
        // spit entity's type.
        assertFalse(spawns(BlockConstants.biome, EntityClassification.CREATURE, NbtHelper.getEntityInfo(SpitEntity.class).entityType));
        assertTrue(spawns(BlockConstants.biomeSecondary, EntityClassification.CREATURE, EntityType.field_200736_ab));
        // The third biome's spawns are checked under the water classifications rather than
        // CREATURE.
        assertTrue(spawns(BlockConstants.biomeTertiary, EntityClassification.WATER_AMBIENT, EntityType.field_204262_at));
        assertTrue(spawns(BlockConstants.biomeTertiary, EntityClassification.WATER_CREATURE, EntityType.field_205137_n));
    }
}
