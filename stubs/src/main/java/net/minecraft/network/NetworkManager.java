// Stand-in for the game: NetworkManager.
package net.minecraft.network;

public class NetworkManager {
}
