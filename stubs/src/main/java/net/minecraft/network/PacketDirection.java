// Stand-in for the game: which way packets travel, named by the side that receives them.
package net.minecraft.network;

public enum PacketDirection {
    SERVERBOUND, CLIENTBOUND;
}
