// Stand-in for the game: the resource manager, with one fallback manager per resource domain.
package net.minecraft.client.resources;

import java.util.LinkedHashMap;
import java.util.Map;

public class SimpleReloadableResourceManager implements IResourceManager {
    private final Map<String, FallbackResourceManager> field_110548_a = new LinkedHashMap<>();

    /** Adds the pack to the manager of each domain it serves. */
    public void func_110545_a(IResourcePack pack) {
        for (String domain : pack.func_110587_b()) {
            field_110548_a.computeIfAbsent(domain, d -> new FallbackResourceManager()).func_110538_a(pack);
        }
    }
}
