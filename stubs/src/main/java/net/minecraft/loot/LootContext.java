// Stand-in for the game: what a loot roll knows: the world, a random source, luck and parameters.
package net.minecraft.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.world.server.ServerWorld;

public class LootContext {
    private final ServerWorld world;
    private final Random random;
    private final float luck;
    private final Map<LootParameter<?>, Object> parameters;

    private LootContext(ServerWorld world, Random random, float luck, Map<LootParameter<?>, Object> parameters) {
        this.world = world;
        this.random = random;
        this.luck = luck;
        this.parameters = parameters;
    }

    public Random func_216032_b() {
        return random;
    }

    public float func_186491_f() {
        return luck;
    }

    public static class Builder {
        private final ServerWorld world;
        private final Map<LootParameter<?>, Object> parameters = new HashMap<>();
        private Random random;
        private float luck;

        public Builder(ServerWorld world) {
            this.world = world;
        }

        public Builder func_216023_a(Random random) {
            this.random = random;
            return this;
        }

        public Builder func_186469_a(float luck) {
            this.luck = luck;
            return this;
        }

        public <T> Builder func_216015_a(LootParameter<T> parameter, T value) {
            parameters.put(parameter, value);
            return this;
        }

        /** The parameter's value, or null when it was not given. */
        @SuppressWarnings("unchecked")
        public <T> T func_216019_b(LootParameter<T> parameter) {
            return (T) parameters.get(parameter);
        }

        public ServerWorld func_216018_a() {
            return world;
        }

        /** A context with the given values; without a random source it uses a new one. */
        public LootContext build() {
            // Unlike the game, this takes no parameter set and does not check for required
            // parameters.
            return new LootContext(world, random != null ? random : new Random(), luck, new HashMap<>(parameters));
        }
    }
}
