// Stand-in for the game: the mods the loader has loaded. The list comes from the system property
// "fml.mods" (comma-separated "id@version" entries); by default it holds the game, the loader at
// the version in "forge.version", and this mod. It is read again when the property changes.
package net.minecraftforge.fml;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.fml.common.ModMetadata;

public class ModList {
    private static ModList instance;

    private final String spec;
    private final Map<String, ModMetadata> mods = new LinkedHashMap<>();

    private ModList(String spec) {
        this.spec = spec;
        for (String entry : spec.split(",")) {
            entry = entry.trim();
            if (entry.isEmpty()) {
                continue;
            }
            int at = entry.indexOf('@');
            ModMetadata metadata = new ModMetadata();
            metadata.modId = at < 0 ? entry : entry.substring(0, at);
            metadata.version = at < 0 ? "0" : entry.substring(at + 1);
            metadata.name = metadata.modId;
            mods.put(metadata.modId, metadata);
        }
    }

    public static synchronized ModList get() {
        String spec = System.getProperty("fml.mods", "minecraft@1.16.5,forge@" + System.getProperty("forge.version", "36.2.0") + ",soltenex@1.0");
        // Forge's mod list is fixed once loading ends; here a changed property replaces it.
        if (instance == null || !instance.spec.equals(spec)) {
            instance = new ModList(spec);
        }
        return instance;
    }

    public boolean isLoaded(String modId) {
        return mods.containsKey(modId);
    }

    /** The loaded mods by id, in load order. */
    public Map<String, ModMetadata> getMods() {
        return Collections.unmodifiableMap(mods);
    }
}
