// Stand-in for the game: one end of a connection. Two managers joined by connect() form the
// game's in-memory channel: a packet sent on one end is handed, as the same object and at once on
// the sending thread, to the handler of the other end (no encoding, as on the game's local
// channel).
package net.minecraft.network;

public class NetworkManager {
    private final PacketDirection field_179294_g;
    private NetworkManager peer;
    private INetHandler field_150744_m;

    /** direction: the packets this end receives. */
    public NetworkManager(PacketDirection direction) {
        this.field_179294_g = direction;
    }

    /** Joins a client-side end and a server-side end. */
    public static void connect(NetworkManager client, NetworkManager server) {
        if (client.field_179294_g != PacketDirection.CLIENTBOUND || server.field_179294_g != PacketDirection.SERVERBOUND) {
            throw new IllegalArgumentException("connect takes a client-side and a server-side manager");
        }
        client.peer = server;
        server.peer = client;
    }

    /** Sets the handler that receives the packets arriving on this end. */
    public void func_150719_a(INetHandler handler) {
        this.field_150744_m = handler;
    }

    /** Sends a packet to the other end; without one, or without a handler there, it is lost. */
    @SuppressWarnings("unchecked")
    public void func_179290_a(IPacket<?> packet) {
        NetworkManager to = peer;
        // The game queues packets until the channel opens; this stub drops them.
        if (to != null && to.field_150744_m != null) {
            ((IPacket<INetHandler>) packet).func_148833_a(to.field_150744_m);
        }
    }
}
