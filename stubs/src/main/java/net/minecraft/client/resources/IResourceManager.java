// Stand-in for the game: the client's resource manager.
package net.minecraft.client.resources;

public interface IResourceManager {
}
