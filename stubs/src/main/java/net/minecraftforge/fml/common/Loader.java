// Stand-in for the game: the 1.12 view of the loaded mods, built from ModList.
package net.minecraftforge.fml.common;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.fml.ModList;

public class Loader {
    private static Loader instance;

    private final ModList source;
    // Mods by id; code of the 1.12 generation reads this field by reflection.
    private final Map<String, ModContainer> namedMods = new LinkedHashMap<>();

    private Loader(ModList source) {
        this.source = source;
        for (Map.Entry<String, ModMetadata> e : source.getMods().entrySet()) {
            ModMetadata metadata = e.getValue();
            namedMods.put(e.getKey(), () -> metadata);
        }
    }

    public static synchronized Loader instance() {
        ModList current = ModList.get();
        // Rebuilt when ModList changes; Forge keeps one Loader.
        if (instance == null || instance.source != current) {
            instance = new Loader(current);
        }
        return instance;
    }

    public static boolean isModLoaded(String modId) {
        return instance().namedMods.containsKey(modId);
    }
}
