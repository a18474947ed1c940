// Stand-in for the game: RenderingRegistry.
package net.minecraftforge.fml.client.registry;

public class RenderingRegistry {
}
