// Stand-in for the game: where each entity type may spawn (on the ground, in water) and its own
// spawn rule; types without an entry spawn anywhere.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.fish.AbstractFishEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntitySpawnPlacementRegistry {
    public enum PlacementType {
        ON_GROUND, IN_WATER, NO_RESTRICTIONS
    }

    private interface Rule {
        boolean test(EntityType<?> type, World world, SpawnReason reason, BlockPos pos, Random rand);
    }

    private record Entry(PlacementType placement, Rule rule) {
    }

    private static final Map<EntityType<?>, Entry> ENTRIES = new HashMap<>();

    private static void register(EntityType<?> type, PlacementType placement, Rule rule) {
        ENTRIES.put(type, new Entry(placement, rule));
    }

    static {
        // Only these few types get an entry, and each shared rule receives null in place of the
        // spawning type; the game registers most mobs (zombie included) and passes the real type,
        // so here unlisted mobs report NO_RESTRICTIONS and may always spawn.
        Rule animal = (t, w, r, p, rand) -> AnimalEntity.func_223316_b(null, w, r, p, rand);
        register(EntityType.field_200796_j, PlacementType.ON_GROUND, animal);
        register(EntityType.field_200795_i, PlacementType.ON_GROUND, animal);
        register(EntityType.field_200737_ac, PlacementType.ON_GROUND, animal);
        register(EntityType.field_200784_X, PlacementType.ON_GROUND, animal);
        register(EntityType.field_200736_ab, PlacementType.ON_GROUND, animal);
        Rule monster = (t, w, r, p, rand) -> MonsterEntity.func_223325_c(null, w, r, p, rand);
        register(EntityType.field_200763_C, PlacementType.ON_GROUND, monster);
        register(EntityType.field_200750_ap, PlacementType.ON_GROUND, monster);
        register(EntityType.field_200740_af, PlacementType.ON_GROUND, monster);
        register(EntityType.field_200764_D, PlacementType.ON_GROUND, monster);
        Rule fish = (t, w, r, p, rand) -> AbstractFishEntity.func_223363_b(null, w, r, p, rand);
        register(EntityType.field_203779_Z, PlacementType.IN_WATER, fish);
        register(EntityType.field_204262_at, PlacementType.IN_WATER, fish);
        register(EntityType.field_205137_n, PlacementType.IN_WATER, fish);
    }

    public static PlacementType func_209344_a(EntityType<?> type) {
        Entry entry = ENTRIES.get(type);
        return entry == null ? PlacementType.NO_RESTRICTIONS : entry.placement();
    }

    /** The type's own spawn rule at the spot; true for types without one. */
    public static boolean func_223515_a(EntityType<?> type, World world, SpawnReason reason, BlockPos pos, Random rand) {
        Entry entry = ENTRIES.get(type);
        return entry == null || entry.rule().test(type, world, reason, pos, rand);
    }
}
