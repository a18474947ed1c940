// Stand-in for the game: the packs serving one resource domain, lowest priority first.
package net.minecraft.client.resources;

import java.util.ArrayList;
import java.util.List;

public class FallbackResourceManager implements IResourceManager {
    protected final List<IResourcePack> field_110540_a = new ArrayList<>();

    public void func_110538_a(IResourcePack pack) {
        field_110540_a.add(pack);
    }
}
