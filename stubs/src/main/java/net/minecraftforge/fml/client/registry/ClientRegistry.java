// Stand-in for the game: ClientRegistry.
package net.minecraftforge.fml.client.registry;

public class ClientRegistry {
}
