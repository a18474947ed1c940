// Stand-in for the game: an entity's synchronised data, one entry per registered data parameter.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.entity.Entity;

public class EntityDataManager {
    // Highest id handed out per entity class; a subclass's ids continue after its superclass's.
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();

    public final Entity field_187233_b;
    // The entries by id, and the dirty flags (what changed since the last sync to the clients).
    private final Map<Integer, DataEntry<?>> field_187234_c = new HashMap<>();
    private boolean field_187237_e;

    public EntityDataManager(Entity entity) {
        this.field_187233_b = entity;
    }

    /** Creates the next key of the given entity class. */
    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, IDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Integer last = LAST_IDS.get(c);
            if (last != null) {
                id = last + 1;
                break;
            }
        }
        if (id > 254) {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        }
        LAST_IDS.put(clazz, id);
        return new DataParameter<>(id, serializer);
    }

    /** Defines the entry of a key with its first value; each id may be defined once. */
    public <T> void func_187214_a(DataParameter<T> key, T value) {
        int id = key.func_187155_a();
        if (id > 254) {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        }
        if (field_187234_c.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        field_187234_c.put(id, new DataEntry<>(value));
    }

    @SuppressWarnings("unchecked")
    private <T> DataEntry<T> entry(DataParameter<T> key) {
        // No lock here; the game guards the entry map with a read-write lock.
        DataEntry<T> entry = (DataEntry<T>) field_187234_c.get(key.func_187155_a());
        if (entry == null) {
            throw new NullPointerException("Unregistered data parameter " + key + " of " + field_187233_b);
        }
        return entry;
    }

    public <T> T func_187225_a(DataParameter<T> key) {
        return entry(key).func_187206_b();
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        DataEntry<T> entry = entry(key);
        // The game also tells the entity of the changed key here; this stub does not.
        if (!Objects.equals(value, entry.field_187208_b)) {
            entry.func_187210_a(value);
            entry.field_187209_c = true;
            field_187237_e = true;
        }
    }

    public static class DataEntry<T> {
        private T field_187208_b;
        private boolean field_187209_c = true;

        public DataEntry(T value) {
            this.field_187208_b = value;
        }

        public T func_187206_b() {
            return field_187208_b;
        }

        public void func_187210_a(T value) {
            this.field_187208_b = value;
        }
    }
}
