// Stand-in for the game: a biome's spawn lists by classification and its spawn costs.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;

public class MobSpawnInfo {
    // Not final: callers swap in modifiable copies by reflection.
    private Map<EntityClassification, List<Spawners>> field_242554_e;
    private Map<EntityType<?>, SpawnCosts> field_242555_f;

    MobSpawnInfo(Map<EntityClassification, List<Spawners>> spawners, Map<EntityType<?>, SpawnCosts> costs) {
        this.field_242554_e = spawners;
        this.field_242555_f = costs;
    }

    /** The spawn entries of one classification (empty when none). */
    public List<Spawners> func_242559_a(EntityClassification classification) {
        List<Spawners> list = field_242554_e == null ? null : field_242554_e.get(classification);
        return list == null ? Collections.emptyList() : list;
    }

    /** One weighted spawn entry: entity type, weight and group size. */
    public static class Spawners {
        public final EntityType<?> field_242588_c;
        public final int field_76292_a;
        public final int field_242589_d;
        public final int field_242590_e;

        public Spawners(EntityType<?> type, int weight, int minCount, int maxCount) {
            this.field_242588_c = type;
            this.field_76292_a = weight;
            this.field_242589_d = minCount;
            this.field_242590_e = maxCount;
        }
    }

    /** The spawn cost of one entity type. */
    public static class SpawnCosts {
    }

    public static class Builder {
        private final Map<EntityClassification, List<Spawners>> spawners = new EnumMap<>(EntityClassification.class);
        private final Map<EntityType<?>, SpawnCosts> costs = new HashMap<>();

        public Builder() {
            for (EntityClassification c : EntityClassification.values()) {
                spawners.put(c, new ArrayList<>());
            }
        }

        public Builder func_242575_a(EntityClassification classification, Spawners spawner) {
            spawners.get(classification).add(spawner);
            return this;
        }

        /** Builds spawn info with unmodifiable copies of the lists. */
        public MobSpawnInfo func_242577_b() {
            Map<EntityClassification, List<Spawners>> copy = new EnumMap<>(EntityClassification.class);
            for (Map.Entry<EntityClassification, List<Spawners>> e : spawners.entrySet()) {
                copy.put(e.getKey(), Collections.unmodifiableList(new ArrayList<>(e.getValue())));
            }
            // Unlike the game's builder, this one keeps no creature spawn probability and no
            // player-spawn flag.
            return new MobSpawnInfo(Collections.unmodifiableMap(copy), Collections.unmodifiableMap(new HashMap<>(costs)));
        }
    }
}
