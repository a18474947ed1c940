// Stand-in for the game: IPacket.
package net.minecraft.network;

public interface IPacket<T> {
}
