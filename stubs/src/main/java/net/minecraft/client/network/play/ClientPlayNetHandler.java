// Stand-in for the game: the client's end of the play connection; what it sends goes to the server's end.
package net.minecraft.client.network.play;

import net.minecraft.network.INetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;

public class ClientPlayNetHandler implements INetHandler {
    public final NetworkManager field_147302_e;

    public ClientPlayNetHandler(NetworkManager networkManager) {
        this.field_147302_e = networkManager;
        networkManager.func_150719_a(this);
    }

    public void func_147297_a(IPacket<?> packet) {
        field_147302_e.func_179290_a(packet);
    }
}
