// Stand-in for the game: the receiver of the packets arriving on one side of a connection.
package net.minecraft.network;

/**
 * Empty here, though the game's interface declares disconnect and connection methods.
 */
public interface INetHandler {
}
