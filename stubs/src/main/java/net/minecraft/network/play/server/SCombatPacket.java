// Stand-in for the game: SCombatPacket.
package net.minecraft.network.play.server;

public class SCombatPacket {
    public enum Event {
    }
}
