// Stand-in for the game: SPlayerPositionLookPacket.
package net.minecraft.network.play.server;

public class SPlayerPositionLookPacket {
    public enum Flags {
    }
}
