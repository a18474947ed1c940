// Stand-in for the game: PacketBuffer.
package net.minecraft.network;

public class PacketBuffer {
}
