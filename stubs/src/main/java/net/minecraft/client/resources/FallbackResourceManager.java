// Stand-in for the game: FallbackResourceManager.
package net.minecraft.client.resources;

public class FallbackResourceManager {
}
