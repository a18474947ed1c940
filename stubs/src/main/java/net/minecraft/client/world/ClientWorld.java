// Stand-in for the game: ClientWorld.
package net.minecraft.client.world;

public class ClientWorld extends net.minecraft.world.World {
}
