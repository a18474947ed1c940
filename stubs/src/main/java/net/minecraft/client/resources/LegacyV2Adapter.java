// Stand-in for the game: wraps an old-format resource pack; serves the same domains.
package net.minecraft.client.resources;

import java.util.Set;

public class LegacyV2Adapter implements IResourcePack {
    private final IResourcePack pack;

    public LegacyV2Adapter(IResourcePack pack) {
        this.pack = pack;
    }

    @Override
    public Set<String> func_110587_b() {
        return pack.func_110587_b();
    }
}
