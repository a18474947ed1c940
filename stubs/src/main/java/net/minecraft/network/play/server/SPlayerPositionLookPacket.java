// Stand-in for the game: tells a client where its player is; its flags mark the relative coordinates.
package net.minecraft.network.play.server;

public class SPlayerPositionLookPacket {
    /**
     * Empty here; the game's flags are X, Y, Z, Y_ROT and X_ROT.
     */
    public enum Flags {
    }
}
