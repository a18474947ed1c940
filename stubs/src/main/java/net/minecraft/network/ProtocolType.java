// Stand-in for the game: ProtocolType.
package net.minecraft.network;

public enum ProtocolType {
    ;
}
