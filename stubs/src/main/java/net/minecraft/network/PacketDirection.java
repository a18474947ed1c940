// Stand-in for the game: PacketDirection.
package net.minecraft.network;

public enum PacketDirection {
    ;
}
