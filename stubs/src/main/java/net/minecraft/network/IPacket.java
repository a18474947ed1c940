// Stand-in for the game: a message sent over a connection: written to and read from a buffer, and
// handed to the receiving side's handler.
package net.minecraft.network;

import java.io.IOException;

public interface IPacket<T extends INetHandler> {
    void func_148837_a(PacketBuffer buf) throws IOException;

    void func_148840_b(PacketBuffer buf) throws IOException;

    void func_148833_a(T handler);
}
