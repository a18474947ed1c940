// Stand-in for the game: SimpleReloadableResourceManager.
package net.minecraft.client.resources;

public class SimpleReloadableResourceManager {
}
