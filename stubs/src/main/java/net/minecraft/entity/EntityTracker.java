// Stand-in for the game: sends entity updates to the players tracking an entity (1.12). No client
// connects here, so what would be sent is kept, in order.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.IPacket;

public class EntityTracker {
    private final List<IPacket<?>> sent = new ArrayList<>();

    public void func_151247_a(Entity entity, IPacket<?> packet) {
        sent.add(packet);
    }

    public List<IPacket<?>> getSent() {
        return sent;
    }
}
