// Stand-in for the game: SPacketEntityEquipment.
package net.minecraft.network.play.server;

public class SPacketEntityEquipment {
}
