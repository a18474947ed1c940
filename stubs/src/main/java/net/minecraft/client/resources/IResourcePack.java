// Stand-in for the game: a resource pack, known by the resource domains it serves.
package net.minecraft.client.resources;

import java.util.Set;

public interface IResourcePack {
    Set<String> func_110587_b();
}
