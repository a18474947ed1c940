// Stand-in for the game: tells a client that its player entered or left combat or died.
package net.minecraft.network.play.server;

import net.minecraft.network.INetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.CombatTracker;

public class SCombatPacket implements IPacket<INetHandler> {
    public enum Event { ENTER_COMBAT, END_COMBAT, ENTITY_DIED }

    public Event field_179776_a;

    public SCombatPacket() {
    }

    public SCombatPacket(CombatTracker tracker, Event event) {
        // Ignores the tracker, from which the game copies combat details.
        this.field_179776_a = event;
    }

    @Override
    public void func_148837_a(PacketBuffer buf) {
        field_179776_a = Event.values()[buf.func_150792_a()];
    }

    @Override
    public void func_148840_b(PacketBuffer buf) {
        buf.func_150787_b(field_179776_a.ordinal());
    }

    // The client's world is not simulated: receiving it changes nothing.
    @Override
    public void func_148833_a(INetHandler handler) {
    }
}
