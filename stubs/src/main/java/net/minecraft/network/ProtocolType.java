// Stand-in for the game: the stage of a connection (only named by the mod's code).
package net.minecraft.network;

public enum ProtocolType {
    /**
     * Empty here; the game defines HANDSHAKING, PLAY, STATUS and LOGIN.
     */
    ;
}
