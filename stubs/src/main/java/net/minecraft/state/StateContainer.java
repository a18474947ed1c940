// Stand-in for the game: every state an owner (a block) can be in, one per combination of its property values.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.block.properties.IProperty;

public class StateContainer<O, S> {
    private final Map<Map<IProperty<?>, Comparable<?>>, S> states = new LinkedHashMap<>();

    /** Builds every combination; the factory makes a state from its owner and its values. */
    protected StateContainer(O owner, List<IProperty<?>> properties, BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory) {
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        // Properties go in the order given; the game sorts them by name.
        for (IProperty<?> p : properties) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> c : combos) {
                for (Comparable<?> v : p.func_177700_c()) {
                    Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            }
            combos = next;
        }
        for (Map<IProperty<?>, Comparable<?>> c : combos) {
            Map<IProperty<?>, Comparable<?>> values = java.util.Collections.unmodifiableMap(c);
            states.put(values, factory.apply(owner, values));
        }
    }

    /** The state with every property at its first value. */
    public S func_177621_b() {
        return states.values().iterator().next();
    }

    /** The state with these values, or null when some value is not allowed. */
    public S getState(Map<IProperty<?>, Comparable<?>> values) {
        return states.get(values);
    }

    /** Every state, in the order they were built. */
    public List<S> func_177619_a() {
        return com.google.common.collect.ImmutableList.copyOf(states.values());
    }

    public static class Builder<O, S> {
        protected final List<IProperty<?>> properties = new ArrayList<>();

        public Builder(O owner) {
        }

        public Builder<O, S> func_206894_a(IProperty<?>... props) {
            for (IProperty<?> p : props) {
                // A property given twice is skipped here; the game throws
                // IllegalArgumentException.
                if (!properties.contains(p)) properties.add(p);
            }
            return this;
        }

        public List<IProperty<?>> getProperties() {
            return properties;
        }
    }
}
