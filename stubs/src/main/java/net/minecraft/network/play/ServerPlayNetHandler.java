// Stand-in for the game: the server side's handler of one player's connection; it sends the
// server's packets to that player's client.
package net.minecraft.network.play;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.INetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;

/**
 * The game's handler also processes the client's packets; this one only sends.
 */
public class ServerPlayNetHandler implements INetHandler {
    public NetworkManager field_147371_a;
    public ServerPlayerEntity field_147369_b;
    // Ticks the player has spent floating in the air; code of the mod resets it by reflection.
    private int field_147365_f;

    /** Becomes the handler of the connection's server end and the player's connection. */
    public ServerPlayNetHandler(MinecraftServer server, NetworkManager networkManager, ServerPlayerEntity player) {
        this.field_147371_a = networkManager;
        this.field_147369_b = player;
        if (networkManager != null) {
            networkManager.func_150719_a(this);
        }
        if (player != null) {
            player.field_71135_a = this;
        }
    }

    public void func_147359_a(IPacket<?> packet) {
        field_147371_a.func_179290_a(packet);
    }
}
