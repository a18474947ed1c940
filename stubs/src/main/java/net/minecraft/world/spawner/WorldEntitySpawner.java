// Stand-in for the game: the natural spawner's choice of what may spawn at a spot, from the spawn
// lists of the biome there; an entry is drawn by its weight.
package net.minecraft.world.spawner;

import java.util.List;
import java.util.Random;
import net.minecraft.entity.EntityClassification;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.structure.StructureManager;
import net.minecraft.world.server.ServerWorld;

public final class WorldEntitySpawner {
    private WorldEntitySpawner() {
    }

    private static List<MobSpawnInfo.Spawners> mobsAt(ServerWorld world, EntityClassification classification, BlockPos pos) {
        Biome biome = world.func_226691_t_(pos);
        return biome == null || biome.func_242433_b() == null ? List.of() : biome.func_242433_b().func_242559_a(classification);
    }

    /** An entry of the classification's spawn list at pos, drawn by weight; null when it is empty. */
    private static MobSpawnInfo.Spawners func_234977_a_(ServerWorld world, StructureManager structures, ChunkGenerator generator, EntityClassification classification, Random random, BlockPos pos) {
        // Only the biome's list counts; the game's generator adds structure mobs, such as a
        // fortress's.
        List<MobSpawnInfo.Spawners> list = mobsAt(world, classification, pos);
        int total = 0;
        for (MobSpawnInfo.Spawners s : list) total += s.field_76292_a;
        if (total <= 0) return null;
        int pick = random.nextInt(total);
        for (MobSpawnInfo.Spawners s : list) {
            pick -= s.field_76292_a;
            if (pick < 0) return s;
        }
        return null;
    }

    /** Whether the entry is one of the classification's spawn list at pos. */
    private static boolean func_234976_a_(ServerWorld world, StructureManager structures, ChunkGenerator generator, EntityClassification classification, MobSpawnInfo.Spawners spawner, BlockPos pos) {
        return mobsAt(world, classification, pos).contains(spawner);
    }
}
